/*
 * Holds a list of profile records as plain mutable data; every method only stores or returns a
 * value. NewAddEntity owns a List of ListBean, and each ListBean carries scalar fields, its own
 * List<String> grzp and one ExtBean, which repeats seven ListBean names (chusheng, jg, xl, sg,
 * xjd, zy, grzp) as separate fields. Nothing copies values between a ListBean and its ExtBean, so
 * setting one leaves the other unchanged and a reader must choose which to consult. No setter
 * validates or copies its argument, and the setters may be called in any order.
 */
package com.quavivan.zhi.entity;

import java.util.List;

public class NewAddEntity {

    /**
     * Null until setList runs, since the class never creates a list; a caller that iterates
     * getList() on a fresh instance gets null, not an empty list.
     */
    private List<ListBean> list;

    /**
     * Hands back the stored reference, so adding to or removing from the result changes this
     * entity's contents directly.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list object, not a copy, so later changes the caller makes to it show
     * through getList(), and passing null clears the field.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so a record can be built with new NewAddEntity.ListBean() without an outer
     * instance; an entry keeps no link back to the NewAddEntity whose list holds it.
     */
    public static class ListBean {

        /**
         * Every int field in this class starts at 0 and every String, List or ExtBean field at
         * null, so a record whose setters were never called reads as 0 or null, and an unset int
         * can't be told apart from an explicit 0.
         */
        private int id;
        /**
         * An int here, while SearchPersonResData.User keeps bianhao as a long; a value such as
         * 3000000000 fits there but exceeds this field's maximum of 2147483647.
         */
        private int bianhao;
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
         * is_vip is a String, while vip_end_time, vip_level and vip_cate are ints; none is derived
         * from another, so each must be set separately.
         */
        private String is_vip;
        /**
         * Held as an int, so it ranges up to 2147483647; changing its type also changes the
         * signatures of getVip_end_time and setVip_end_time and so every caller.
         */
        private int vip_end_time;
        private int vip_level;
        private int vip_cate;
        private int aiqing_dou;
        private int points;
        private String last_select;
        /**
         * if_td is an int, whereas if_cf, if_tx, if_hava_rz and if_online are Strings, so code
         * testing them must compare the first with == and the others with equals.
         */
        private int if_td;
        private String dj_type;
        private String if_tx;
        private String user_type;
        private String channel;
        private String nick_name;
        /**
         * nick_img and nick_img_small are independent Strings; setting one does not fill the
         * other.
         */
        private String nick_img;
        private String nick_img_small;
        private String nick_sign;
        /**
         * An int here but a long in SearchPersonResData.User, so the same name accepts different
         * ranges in the two classes.
         */
        private int reg_time;
        /**
         * login_time is a String although reg_time is an int, so comparing them needs a conversion
         * first.
         */
        private String login_time;
        private String ip;
        private int status;
        private int like_num;
        /**
         * One ExtBean per record, null until setExt; its fields hold their own values, independent
         * of the same-named fields above.
         */
        private ExtBean ext;
        /**
         * is_gz is an int; SearchPersonResData keeps a separate if_gz as a String beside its User,
         * so the two are not interchangeable.
         */
        private int is_gz;
        private int company_certification;
        private String if_hava_rz;
        /**
         * Coordinates are kept as Strings exactly as set, so arithmetic needs parsing first and an
         * empty or non-numeric value is stored without complaint.
         */
        private String longitude;
        private String latitude;
        private String position;
        private String app_version;
        private int hide_visit_record;
        private String wechat_code;
        private int update_info;
        /**
         * aiqing_dou_xs is a separate int from aiqing_dou; nothing here computes one from the
         * other.
         */
        private int aiqing_dou_xs;
        private String last_login_address;
        private String if_online;
        private String anony_nick;
        private String voice;
        /**
         * ExtBean also has a grzp list; the two stay distinct references unless a caller passes
         * the same list object to both setters.
         */
        private List<String> grzp;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getBianhao() {
            return bianhao;
        }

        public void setBianhao(int bianhao) {
            this.bianhao = bianhao;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getChusheng() {
            return chusheng;
        }

        public void setChusheng(String chusheng) {
            this.chusheng = chusheng;
        }

        public String getZy() {
            return zy;
        }

        public void setZy(String zy) {
            this.zy = zy;
        }

        public String getHyzt() {
            return hyzt;
        }

        public void setHyzt(String hyzt) {
            this.hyzt = hyzt;
        }

        public String getXjd() {
            return xjd;
        }

        public void setXjd(String xjd) {
            this.xjd = xjd;
        }

        public String getJg() {
            return jg;
        }

        public void setJg(String jg) {
            this.jg = jg;
        }

        public String getTz() {
            return tz;
        }

        public void setTz(String tz) {
            this.tz = tz;
        }

        public String getSg() {
            return sg;
        }

        public void setSg(String sg) {
            this.sg = sg;
        }

        public String getXl() {
            return xl;
        }

        public void setXl(String xl) {
            this.xl = xl;
        }

        public String getYx() {
            return yx;
        }

        public void setYx(String yx) {
            this.yx = yx;
        }

        public String getNx() {
            return nx;
        }

        public void setNx(String nx) {
            this.nx = nx;
        }

        public String getIf_cf() {
            return if_cf;
        }

        public void setIf_cf(String if_cf) {
            this.if_cf = if_cf;
        }

        public String getXz() {
            return xz;
        }

        public void setXz(String xz) {
            this.xz = xz;
        }

        public String getZwjs() {
            return zwjs;
        }

        public void setZwjs(String zwjs) {
            this.zwjs = zwjs;
        }

        public String getLybyq() {
            return lybyq;
        }

        public void setLybyq(String lybyq) {
            this.lybyq = lybyq;
        }

        public String getWxh() {
            return wxh;
        }

        public void setWxh(String wxh) {
            this.wxh = wxh;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public int getVip_end_time() {
            return vip_end_time;
        }

        public void setVip_end_time(int vip_end_time) {
            this.vip_end_time = vip_end_time;
        }

        public int getVip_level() {
            return vip_level;
        }

        public void setVip_level(int vip_level) {
            this.vip_level = vip_level;
        }

        public int getVip_cate() {
            return vip_cate;
        }

        public void setVip_cate(int vip_cate) {
            this.vip_cate = vip_cate;
        }

        public int getAiqing_dou() {
            return aiqing_dou;
        }

        public void setAiqing_dou(int aiqing_dou) {
            this.aiqing_dou = aiqing_dou;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public String getLast_select() {
            return last_select;
        }

        public void setLast_select(String last_select) {
            this.last_select = last_select;
        }

        public int getIf_td() {
            return if_td;
        }

        public void setIf_td(int if_td) {
            this.if_td = if_td;
        }

        public String getDj_type() {
            return dj_type;
        }

        public void setDj_type(String dj_type) {
            this.dj_type = dj_type;
        }

        public String getIf_tx() {
            return if_tx;
        }

        public void setIf_tx(String if_tx) {
            this.if_tx = if_tx;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getNick_img() {
            return nick_img;
        }

        public void setNick_img(String nick_img) {
            this.nick_img = nick_img;
        }

        public String getNick_img_small() {
            return nick_img_small;
        }

        public void setNick_img_small(String nick_img_small) {
            this.nick_img_small = nick_img_small;
        }

        public String getNick_sign() {
            return nick_sign;
        }

        public void setNick_sign(String nick_sign) {
            this.nick_sign = nick_sign;
        }

        public int getReg_time() {
            return reg_time;
        }

        public void setReg_time(int reg_time) {
            this.reg_time = reg_time;
        }

        public String getLogin_time() {
            return login_time;
        }

        public void setLogin_time(String login_time) {
            this.login_time = login_time;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        /**
         * Returns the live ExtBean, so edits through it change this record; null when setExt was
         * never called.
         */
        public ExtBean getExt() {
            return ext;
        }

        public void setExt(ExtBean ext) {
            this.ext = ext;
        }

        public int getIs_gz() {
            return is_gz;
        }

        public void setIs_gz(int is_gz) {
            this.is_gz = is_gz;
        }

        public int getCompany_certification() {
            return company_certification;
        }

        public void setCompany_certification(int company_certification) {
            this.company_certification = company_certification;
        }

        public String getIf_hava_rz() {
            return if_hava_rz;
        }

        public void setIf_hava_rz(String if_hava_rz) {
            this.if_hava_rz = if_hava_rz;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getApp_version() {
            return app_version;
        }

        public void setApp_version(String app_version) {
            this.app_version = app_version;
        }

        public int getHide_visit_record() {
            return hide_visit_record;
        }

        public void setHide_visit_record(int hide_visit_record) {
            this.hide_visit_record = hide_visit_record;
        }

        public String getWechat_code() {
            return wechat_code;
        }

        public void setWechat_code(String wechat_code) {
            this.wechat_code = wechat_code;
        }

        public int getUpdate_info() {
            return update_info;
        }

        public void setUpdate_info(int update_info) {
            this.update_info = update_info;
        }

        public int getAiqing_dou_xs() {
            return aiqing_dou_xs;
        }

        public void setAiqing_dou_xs(int aiqing_dou_xs) {
            this.aiqing_dou_xs = aiqing_dou_xs;
        }

        public String getLast_login_address() {
            return last_login_address;
        }

        public void setLast_login_address(String last_login_address) {
            this.last_login_address = last_login_address;
        }

        public String getIf_online() {
            return if_online;
        }

        public void setIf_online(String if_online) {
            this.if_online = if_online;
        }

        public String getAnony_nick() {
            return anony_nick;
        }

        public void setAnony_nick(String anony_nick) {
            this.anony_nick = anony_nick;
        }

        public String getVoice() {
            return voice;
        }

        public void setVoice(String voice) {
            this.voice = voice;
        }

        /**
         * Returns the stored list reference, not a copy, or null when never set.
         */
        public List<String> getGrzp() {
            return grzp;
        }

        /**
         * Keeps the caller's list, not a copy; the grzp inside this record's ExtBean is
         * unaffected.
         */
        public void setGrzp(List<String> grzp) {
            this.grzp = grzp;
        }

        /**
         * Reuses seven of ListBean's field names with the same String and List<String> types; a
         * ListBean and its ExtBean may hold different chusheng values, since nothing keeps them in
         * step.
         */
        public static class ExtBean {

            private String chusheng;
            private String jg;
            private String xl;
            private String sg;
            private String xjd;
            private String zy;
            private List<String> grzp;

            public String getChusheng() {
                return chusheng;
            }

            public void setChusheng(String chusheng) {
                this.chusheng = chusheng;
            }

            public String getJg() {
                return jg;
            }

            public void setJg(String jg) {
                this.jg = jg;
            }

            public String getSg() {
                return sg;
            }

            public void setSg(String sg) {
                this.sg = sg;
            }

            public String getXjd() {
                return xjd;
            }

            public void setXjd(String xjd) {
                this.xjd = xjd;
            }

            public String getXl() {
                return xl;
            }

            public void setXl(String xl) {
                this.xl = xl;
            }

            public String getZy() {
                return zy;
            }

            public void setZy(String zy) {
                this.zy = zy;
            }

            public List<String> getGrzp() {
                return grzp;
            }

            /**
             * Stores the given list itself; ListBean.grzp is untouched by this call.
             */
            public void setGrzp(List<String> grzp) {
                this.grzp = grzp;
            }
        }
    }
}
