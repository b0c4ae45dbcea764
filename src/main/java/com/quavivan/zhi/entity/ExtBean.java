/*
 * Wraps a single nested UserBean under a user property, with both classes Serializable. UserBean
 * is a plain holder with direct getters and setters and no defaulting, so int fields read as 0 and
 * String fields as null until set. Flags are split across types: if_gz, company_certification and
 * vipcate are ints, while if_hava_rz and is_vip are Strings, so each must be compared in its own
 * type.
 */
package com.quavivan.zhi.entity;

import java.io.Serializable;

public class ExtBean implements Serializable {

    private UserBean user;

    /**
     * Returns null until setUser is called, so callers chaining getUser().getX() must check for
     * that first.
     */
    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }


        /**
         * Being static and nested, it can be created and used without any ExtBean instance.
         */
        public static class UserBean implements Serializable {
        /**
         * Reads as 0 until set, and the bean stores whatever it is given without range checks.
         */
        private int age;
        private int bianhao;
        private int company_certification; // vip标识
        /**
         * An int here, while FocusPeoBean and InteractEntity hold if_gz as a String.
         */
        private int if_gz; // 我是否关注他
        private String if_hava_rz;// 是否实名
        private String is_vip; // 我是否是vip
        private String jg;// 籍贯
        private String nick_img;// 头像
        private String nick_name;// 昵称
        private String sex;// 性别
        private int vipcate; // 身份标识
        private String xjd; // 现居地

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getBianhao() {
            return bianhao;
        }

        public void setBianhao(int bianhao) {
            this.bianhao = bianhao;
        }

        public int getCompany_certification() {
            return company_certification;
        }

        public void setCompany_certification(int company_certification) {
            this.company_certification = company_certification;
        }

        public int getIf_gz() {
            return if_gz;
        }

        public void setIf_gz(int if_gz) {
            this.if_gz = if_gz;
        }

        public String getIf_hava_rz() {
            return if_hava_rz;
        }

        public void setIf_hava_rz(String if_hava_rz) {
            this.if_hava_rz = if_hava_rz;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public String getJg() {
            return jg;
        }

        public void setJg(String jg) {
            this.jg = jg;
        }

        public String getNick_img() {
            return nick_img;
        }

        public void setNick_img(String nick_img) {
            this.nick_img = nick_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getVipcate() {
            return vipcate;
        }

        public void setVipcate(int vipcate) {
            this.vipcate = vipcate;
        }

        public String getXjd() {
            return xjd;
        }

        public void setXjd(String xjd) {
            this.xjd = xjd;
        }
    }
}
