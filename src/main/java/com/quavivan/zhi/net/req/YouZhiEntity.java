/*
 * A serializable data holder of profile fields, each with a plain getter and setter and no other
 * logic. The fields mix int and String types, for example is_vip is a String but vip_cate is an
 * int, so callers must compare each one by its own type. The fields are package-private, so
 * classes in net.req can read them without the accessors. There is no explicit serialVersionUID,
 * so Java derives one from the class shape. Adding, removing or retyping a field therefore breaks
 * reading instances serialized earlier.
 */
package com.quavivan.zhi.net.req;

import java.io.Serializable;

public class YouZhiEntity implements Serializable {

    int if_make_friend;
    String xl;
    /**
     * bianhao is an int here, while TagsReq sends bianhao as a String and other requests send
     * df_bh as a String.
     */
    int bianhao;
    int company_certification;
    int if_gz;
    String if_hava_rz;
    String is_vip;
    String nick_img;
    String nick_name;
    String xjd;
    String sex;
    int age;
    int vip_cate;

    public int getIf_make_friend() {
        return if_make_friend;
    }

    public void setIf_make_friend(int if_make_friend) {
        this.if_make_friend = if_make_friend;
    }

    public String getXl() {
        return xl;
    }

    public void setXl(String xl) {
        this.xl = xl;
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

    public String getXjd() {
        return xjd;
    }

    public void setXjd(String xjd) {
        this.xjd = xjd;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getVip_cate() {
        return vip_cate;
    }

    public void setVip_cate(int vip_cate) {
        this.vip_cate = vip_cate;
    }
}
