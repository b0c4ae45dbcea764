/*
 * Holds eight String values with plain accessors that return null for unset fields and store input
 * without checks.
 */
package com.quavivan.zhi.entity;

public class FocusPeoBean {

    private String nick_img;// 头像
    private String nick_name;// 昵称
    /**
     * Kept as a String, unlike the int bianhao in ExtBean.UserBean and CommentAllEntity.
     */
    private String bianhao;// 编号
    /**
     * A String here but an int in ExtBean.UserBean and InteractEntity, so comparing it with a
     * number needs parsing and must handle null.
     */
    private String company_certification;
    private String xjd;// 现居地
    /**
     * Stored as text, so comparing it with a flag value needs equals rather than ==, and an unset
     * value is null.
     */
    private String if_gz; // 我是否关注他
    private String if_hava_rz;// 是否实名
    private String is_vip; // 我是否是vip

    public String getBianhao() {
        return bianhao;
    }

    public void setBianhao(String bianhao) {
        this.bianhao = bianhao;
    }

    public String getCompany_certification() {
        return company_certification;
    }

    public void setCompany_certification(String company_certification) {
        this.company_certification = company_certification;
    }

    public String getIf_gz() {
        return if_gz;
    }

    public void setIf_gz(String if_gz) {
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

}
