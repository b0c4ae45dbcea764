/*
 * Wraps a list of Member records, each holding profile fields, an optional Ext with its own string
 * list, and an int item type. Member implements MultiItemEntity from
 * BaseRecyclerViewAdapterHelper, whose multi-item adapters call getItemType to choose a row
 * layout. ADM_ITEM and USUAL_ITEM are the two values this file names for that type. Apart from
 * getItemType, every method only stores or returns a field.
 */
package com.quavivan.zhi.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CircleInnerPeoData {
    /**
     * Both constants are static final ints, so the compiler inlines them into callers, and
     * changing a value means recompiling any code that uses it.
     */
    public final static int ADM_ITEM=0;
    public final static int USUAL_ITEM=1;
    /**
     * members stays null until setMembers runs. getMembers returns the same list reference that
     * was set, so edits made through it change this object's list.
     */
    private List<Member> members;
    public void setMembers(List<Member> members) {
        this.members = members;
    }
    public List<Member> getMembers() {
        return members;
    }

    /**
     * Ext holds its own grzp list, separate from Member.grzp, and nothing here copies one into the
     * other.
     */
    public static class Ext {
        private List<String> grzp;
        public void setGrzp(List<String> grzp) {
            this.grzp = grzp;
        }
        public List<String> getGrzp() {
            return grzp;
        }

    }
    /**
     * Member ties into the adapter library only through getItemType. Its other members are plain
     * fields with accessors, so a String field left unset reads as null and a number as 0.
     */
    public static class Member implements MultiItemEntity {
        private int id;
        private int bianhao;
        private String phone;
        private String password;
        private String sex;
        private String chusheng;//出生年月日
        private String zy;//专业
        private String hyzt;//婚姻状况
        private String xjd;
        private String jg;//籍贯
        private String tz;//体重
        private String sg;//身高
        private String xl;//学历
        private String yx;//收入
        private String if_cf;//有车否
        private String xz;//星座
        private String zwjs;
        private String lybyq;//理想的对象是怎样
        private String wxh;//微信号
        /**
         * grzp stays null until setGrzp runs. Code that reads its size or loops over it has to
         * check for null first.
         */
        private List<String> grzp;
        private String is_vip;
        /**
         * The time fields use three types: vip_end_time is an int, reg_time a long and login_time
         * a String. Comparing two of them means converting both to one type first.
         */
        private int vip_end_time;
        private int vip_level;
        private int vip_cate;
        private int aiqing_dou;
        private int points;
        private String last_select;
        /**
         * Flags here mix types. if_td, is_gz and if_gz are ints, compared with ==, while is_vip,
         * if_cf, if_tx and if_hava_rz are Strings, compared with equals, since == on Strings
         * compares references.
         */
        private int if_td;
        private String dj_type;
        private String if_tx;
        private String user_type;
        private String channel;
        private String nick_name;
        private String nick_img;
        private String nick_sign;
        private long reg_time;
        private String login_time;
        private String ip;
        private int status;
        private int like_num;
        /**
         * ext stays null until setExt runs, so getExt().getGrzp() throws NullPointerException on a
         * member built without one.
         */
        private Ext ext;
        /**
         * is_gz and if_gz are two distinct int fields with their own accessors, so setting one
         * leaves the other unchanged.
         */
        private int is_gz;
        private int company_certification;
        private String if_hava_rz;
        /**
         * Coordinates are Strings, so distance math needs Double.parseDouble. That throws
         * NullPointerException on null and NumberFormatException on text such as "", so check both
         * cases before parsing.
         */
        private String longitude;
        private String latitude;
        private String position;
        private String app_version;
        private int hide_visit_record;
        private String wechat_code;
        /**
         * type is independent of itme_type. getItemType reads itme_type only, so setType(0) does
         * not change which layout the adapter picks.
         */
        private int type;
        private int if_gz;
        /**
         * This defaults to 1, which equals USUAL_ITEM, so every member reports USUSA_ITEM until
         * setItme_type changes it.
         */
        private int itme_type=1;
        public void setId(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }

        public void setBianhao(int bianhao) {
            this.bianhao = bianhao;
        }
        public int getBianhao() {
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
         * Stores the passed list itself, not a copy, so later changes to the caller's list show
         * through getGrzp.
         */
        public void setGrzp(List<String> grzp) {
            this.grzp = grzp;
        }
        public List<String> getGrzp() {
            return grzp;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }
        public String getIs_vip() {
            return is_vip;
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

        public void setType(int type) {
            this.type = type;
        }
        public int getType() {
            return type;
        }

        public void setIf_gz(int if_gz) {
            this.if_gz = if_gz;
        }
        public int getIf_gz() {
            return if_gz;
        }

        /**
         * This returns itme_type as is; nothing checks that it is ADM_ITEM or USUAL_ITEM.
         */
        @Override
        public int getItemType() {
            return itme_type;
        }

        /**
         * getItme_type and getItemType read the same field, so a value set through setItme_type
         * appears in both.
         */
        public int getItme_type() {
            return itme_type;
        }

        /**
         * Setting ADM_ITEM here makes getItemType return 0 for this member only; every other
         * member keeps its own value.
         */
        public void setItme_type(int itme_type) {
            this.itme_type = itme_type;
        }
    }
}
