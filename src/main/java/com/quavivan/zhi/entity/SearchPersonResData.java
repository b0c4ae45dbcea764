/*
 * Holds one search result as plain mutable data: a single Grzp, an if_gz String and a User, each
 * stored and returned by its accessors with no other logic. User carries the profile fields plus
 * one Ext, which wraps only a List<String> named grzp, and User keeps a grzp list of its own. The
 * name grzp thus has two shapes: the top-level field is one Grzp object, while User and Ext each
 * hold Strings in a list, and nothing copies data among the three. bianhao and reg_time are longs
 * here where NewAddEntity.ListBean uses int.
 */
package com.quavivan.zhi.entity;

import java.util.List;

public class SearchPersonResData {

    /**
     * A single Grzp object, unlike the List<String> grzp fields inside User and Ext; null until
     * setGrzp is called.
     */
    private Grzp grzp;
    /**
     * A String, separate from User's int is_gz; neither is set from the other, so code reading
     * both must handle each on its own.
     */
    private String if_gz;
    /**
     * Null until setUser; getUser returns this same reference, so edits through it change this
     * result.
     */
    private User user;

    public void setGrzp(Grzp grzp) {
        this.grzp = grzp;
    }

    public Grzp getGrzp() {
        return grzp;
    }

    public void setIf_gz(String if_gz) {
        this.if_gz = if_gz;
    }

    public String getIf_gz() {
        return if_gz;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

    /**
     * Static nested, so it can be built with new SearchPersonResData.Grzp(); its int and long
     * fields start at 0 and its Strings at null.
     */
    public static class Grzp {
        private int id;
        private long bianhao;
        private String img;
        private String type;
        /**
         * type_id is a String while id is an int; the class neither parses nor relates them.
         */
        private String type_id;
        /**
         * A long, so a value past 2147483647 is kept intact, unlike User.vip_end_time, which is an
         * int.
         */
        private long datetime;
        /**
         * if_sh and if_yc are ints, so an unset one reads as 0 exactly like an explicit 0.
         */
        private int if_sh;
        private int if_yc;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setBianhao(long bianhao) {
            this.bianhao = bianhao;
        }

        public long getBianhao() {
            return bianhao;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getImg() {
            return img;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getType_id() {
            return type_id;
        }

        public void setDatetime(long datetime) {
            this.datetime = datetime;
        }

        public long getDatetime() {
            return datetime;
        }

        public void setIf_sh(int if_sh) {
            this.if_sh = if_sh;
        }

        public int getIf_sh() {
            return if_sh;
        }

        public void setIf_yc(int if_yc) {
            this.if_yc = if_yc;
        }

        public int getIf_yc() {
            return if_yc;
        }
    }

    /**
     * Shares most of NewAddEntity.ListBean's field names, but has no nick_img_small, update_info,
     * aiqing_dou_xs, last_login_address, if_online, anony_nick or voice, uses long for bianhao and
     * reg_time, and nests Ext instead of ExtBean.
     */
    public static class User {

        private int id;
        /**
         * A long, so 3000000000 is stored exactly here, whereas the int bianhao in
         * NewAddEntity.ListBean tops out at 2147483647.
         */
        private long bianhao;
        private String phone;
        private String password;
        private String sex;
        private String chusheng;
        private String zy;
        private String hyzt;
        private String xjd;
        private String jg;
        private String tz;
        private String sg;
        private String xl;
        private String yx;
        private String nx;
        private String if_cf;
        private String xz;
        private String zwjs;
        private String lybyq;
        private String wxh;
        /**
         * Stays an int even though reg_time is a long, so the two fields accept different ranges.
         */
        private int vip_end_time;
        private int vip_level;
        private int vip_cate;
        private int aiqing_dou;
        private int points;
        private String last_select;
        private int if_td;
        private String dj_type;
        private String if_tx;
        private String user_type;
        private String channel;
        private String nick_name;
        private String nick_img;
        private String nick_sign;
        /**
         * reg_time is a long while login_time is a String, so comparing them needs a conversion
         * first.
         */
        private long reg_time;
        private String login_time;
        private String ip;
        private int status;
        private int like_num;
        /**
         * This Ext holds only grzp, unlike NewAddEntity's ExtBean with seven fields; it stays null
         * until setExt is called.
         */
        private Ext ext;
        /**
         * An int and independent of the outer if_gz String.
         */
        private int is_gz;
        private int company_certification;
        private String if_hava_rz;
        /**
         * Coordinates are Strings stored exactly as given, so numeric use requires parsing and a
         * non-numeric value is accepted unchanged.
         */
        private String longitude;
        private String latitude;
        private String position;
        private String app_version;
        private int hide_visit_record;
        private String wechat_code;
        /**
         * User.grzp and ext.grzp are separate lists; filling one leaves the other null unless the
         * same list object is passed to both setters.
         */
        private List<String> grzp;
        /**
         * A String with no link to vip_level or vip_end_time; each must be set on its own.
         */
        private String is_vip;

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setBianhao(long bianhao) {
            this.bianhao = bianhao;
        }

        public long getBianhao() {
            return bianhao;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getPassword() {
            return password;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getSex() {
            return sex;
        }

        public void setChusheng(String chusheng) {
            this.chusheng = chusheng;
        }

        public String getChusheng() {
            return chusheng;
        }

        public void setZy(String zy) {
            this.zy = zy;
        }

        public String getZy() {
            return zy;
        }

        public void setHyzt(String hyzt) {
            this.hyzt = hyzt;
        }

        public String getHyzt() {
            return hyzt;
        }

        public void setXjd(String xjd) {
            this.xjd = xjd;
        }

        public String getXjd() {
            return xjd;
        }

        public void setJg(String jg) {
            this.jg = jg;
        }

        public String getJg() {
            return jg;
        }

        public void setTz(String tz) {
            this.tz = tz;
        }

        public String getTz() {
            return tz;
        }

        public void setSg(String sg) {
            this.sg = sg;
        }

        public String getSg() {
            return sg;
        }

        public void setXl(String xl) {
            this.xl = xl;
        }

        public String getXl() {
            return xl;
        }

        public void setYx(String yx) {
            this.yx = yx;
        }

        public String getYx() {
            return yx;
        }

        public void setIf_cf(String if_cf) {
            this.if_cf = if_cf;
        }

        public String getIf_cf() {
            return if_cf;
        }

        public void setXz(String xz) {
            this.xz = xz;
        }

        public String getXz() {
            return xz;
        }

        public void setZwjs(String zwjs) {
            this.zwjs = zwjs;
        }

        public String getZwjs() {
            return zwjs;
        }

        public void setLybyq(String lybyq) {
            this.lybyq = lybyq;
        }

        public String getLybyq() {
            return lybyq;
        }

        public void setWxh(String wxh) {
            this.wxh = wxh;
        }

        public String getWxh() {
            return wxh;
        }

        /**
         * Keeps the caller's list itself, not a copy, so later edits to that list show through
         * getGrzp.
         */
        public void setGrzp(List<String> grzp) {
            this.grzp = grzp;
        }

        public List<String> getGrzp() {
            return grzp;
        }

        public void setVip_end_time(int vip_end_time) {
            this.vip_end_time = vip_end_time;
        }

        public int getVip_end_time() {
            return vip_end_time;
        }

        public void setVip_level(int vip_level) {
            this.vip_level = vip_level;
        }

        public int getVip_level() {
            return vip_level;
        }

        public void setVip_cate(int vip_cate) {
            this.vip_cate = vip_cate;
        }

        public int getVip_cate() {
            return vip_cate;
        }

        public void setAiqing_dou(int aiqing_dou) {
            this.aiqing_dou = aiqing_dou;
        }

        public int getAiqing_dou() {
            return aiqing_dou;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public int getPoints() {
            return points;
        }

        public void setLast_select(String last_select) {
            this.last_select = last_select;
        }

        public String getLast_select() {
            return last_select;
        }

        public void setIf_td(int if_td) {
            this.if_td = if_td;
        }

        public int getIf_td() {
            return if_td;
        }

        public void setDj_type(String dj_type) {
            this.dj_type = dj_type;
        }

        public String getDj_type() {
            return dj_type;
        }

        public void setIf_tx(String if_tx) {
            this.if_tx = if_tx;
        }

        public String getIf_tx() {
            return if_tx;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getChannel() {
            return channel;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_img(String nick_img) {
            this.nick_img = nick_img;
        }

        public String getNick_img() {
            return nick_img;
        }

        public void setNick_sign(String nick_sign) {
            this.nick_sign = nick_sign;
        }

        public String getNick_sign() {
            return nick_sign;
        }

        /**
         * Takes a long, so an int argument widens automatically, while a long passed to
         * NewAddEntity.ListBean.setReg_time(int) needs a cast and may lose its high bits.
         */
        public void setReg_time(long reg_time) {
            this.reg_time = reg_time;
        }

        public long getReg_time() {
            return reg_time;
        }

        public void setLogin_time(String login_time) {
            this.login_time = login_time;
        }

        public String getLogin_time() {
            return login_time;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getIp() {
            return ip;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getLike_num() {
            return like_num;
        }

        /**
         * Stores the given Ext by reference; passing the same Ext to two Users makes them share
         * one grzp list.
         */
        public void setExt(Ext ext) {
            this.ext = ext;
        }

        public Ext getExt() {
            return ext;
        }

        public void setIs_gz(int is_gz) {
            this.is_gz = is_gz;
        }

        public int getIs_gz() {
            return is_gz;
        }

        public void setCompany_certification(int company_certification) {
            this.company_certification = company_certification;
        }

        public int getCompany_certification() {
            return company_certification;
        }

        public void setIf_hava_rz(String if_hava_rz) {
            this.if_hava_rz = if_hava_rz;
        }

        public String getIf_hava_rz() {
            return if_hava_rz;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getPosition() {
            return position;
        }

        public void setApp_version(String app_version) {
            this.app_version = app_version;
        }

        public String getApp_version() {
            return app_version;
        }

        public void setHide_visit_record(int hide_visit_record) {
            this.hide_visit_record = hide_visit_record;
        }

        public int getHide_visit_record() {
            return hide_visit_record;
        }

        public void setWechat_code(String wechat_code) {
            this.wechat_code = wechat_code;
        }

        public String getWechat_code() {
            return wechat_code;
        }

        /**
         * Returns null if setIs_vip was never called; the value is not computed from the vip int
         * fields.
         */
        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }
    }

    /**
     * A wrapper around one List<String>; a fresh Ext returns null from getGrzp until setGrzp is
     * called.
     */
    public static class Ext {

        private List<String> grzp;

        public void setGrzp(List<String> grzp) {
            this.grzp = grzp;
        }

        /**
         * Returns the stored reference, so changes to the result alter this Ext.
         */
        public List<String> getGrzp() {
            return grzp;
        }
    }
}
