/*
 * Holds a creation string, nickname, image, remark text and an integer status, with plain
 * accessors. Unset Strings read as null and status reads as 0.
 */
package com.quavivan.zhi.entity;

public class ExposureBean {

    private String created;
    private String nick_name;
    private String nick_img;
    private String remark;
    private int status;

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

    public void setCreated(String created) {
        this.created = created;
    }

    public String getCreated() {
        return created;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Wraps the nickname, image and remark values in single quotes but prints created bare. A null
     * created therefore shows as created=null, while a null remark shows as remark='null'.
     */
    @Override
    public String toString() {
        return "ExposureBean{" +
                "created=" + created +
                ", nick_name='" + nick_name + '\'' +
                ", nick_img='" + nick_img + '\'' +
                ", remark='" + remark + '\'' +
                ", status=" + status +
                '}';
    }
}
