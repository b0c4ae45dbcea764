/*
 * Holds one interaction record as a plain bean in which every getter and setter passes values
 * through unchanged, with no null defaults. All fields are Strings, which read as null until set,
 * except company_certification, an int that reads as 0 until set.
 */
package com.quavivan.zhi.entity;

public class InteractEntity {

    private String bianhao;
    private String df_bh;
    /**
     * type and type_id are separate fields, and the bean does not tie a type_id value to any type
     * value, so callers must keep the two consistent.
     */
    private String type;
    private String type_id;
    private String type_content;
    private String img;
    private String datetime;
    private String nick_name;
    private String nick_img;
    /**
     * A String flag, and nothing restricts which strings it can hold.
     */
    private String if_gz;
    private String if_hava_rz;
    /**
     * An int here, while FocusPeoBean holds the same-named value as a String, so copying between
     * them needs a conversion.
     */
    private int company_certification;

    public String getBianhao() {
        return bianhao;
    }

    public void setBianhao(String bianhao) {
        this.bianhao = bianhao;
    }

    public String getDf_bh() {
        return df_bh;
    }

    public void setDf_bh(String df_bh) {
        this.df_bh = df_bh;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getType_content() {
        return type_content;
    }

    public void setType_content(String type_content) {
        this.type_content = type_content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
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

    public int getCompany_certification() {
        return company_certification;
    }

    public void setCompany_certification(int company_certification) {
        this.company_certification = company_certification;
    }

}
