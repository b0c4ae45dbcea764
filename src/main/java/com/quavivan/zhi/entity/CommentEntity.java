/*
 * Holds one comment as a Serializable bean whose getters mostly never return null. Eight of the
 * twelve String getters replace a null field with "" on read and write that "" back, so reading
 * changes the object's state. The getters for sex and the three reply fields are plain and can
 * return null. isLike builds on the defaulted if_like getter to give a boolean view of the like
 * flag.
 */
package com.quavivan.zhi.entity;

import java.io.Serializable;

public class CommentEntity implements Serializable {
    private String id;
    private String content;
    private String datetime;// 日期
    private String like_count;// 点赞数
    private String bianhao;// 编号
    private String reply_bianhao;// 回复对象的编号
    private String nick_name;// 昵称
    private String nick_img;// 头像
    private String if_like;// 是否点赞
    private String sex;
    private String reply_nick_name;
    private String reply_nick_img;

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * After the first call on an unset id, the field holds "" instead of null, so the unset state
     * is lost once anything reads it.
     */
    public String getId() {
        if (id == null)
            id = "";
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        if (content == null)
            content = "";
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDatetime() {
        if (datetime == null)
            datetime = "";
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getLike_count() {
        if (like_count == null) {
            like_count = "";
        }
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getBianhao() {
        if (bianhao == null)
            bianhao = "";
        return bianhao;
    }

    public void setBianhao(String bianhao) {
        this.bianhao = bianhao;
    }

    /**
     * Unlike the defaulted getters, this returns null when the value was never set.
     */
    public String getReply_bianhao() {
        return reply_bianhao;
    }

    public void setReply_bianhao(String reply_bianhao) {
        this.reply_bianhao = reply_bianhao;
    }

    public String getNick_name() {
        if (nick_name == null)
            nick_name = "";
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getNick_img() {
        if (nick_img == null)
            nick_img = "";
        return nick_img;
    }

    public void setNick_img(String nick_img) {
        this.nick_img = nick_img;
    }

    public String getIf_like() {
        if (if_like == null)
            if_like = "";
        return if_like;
    }

    public void setIf_like(String if_like) {
        this.if_like = if_like;
    }

    /**
     * True only for the exact string "1". An unset flag reads as "" through getIf_like and gives
     * false, as do "0", " 1" and "true". Calling it on an unset flag also stores "" into if_like.
     */
    public boolean isLike() {
        return "1".equals(this.getIf_like());
    }

    public String getReply_nick_name() {
        return reply_nick_name;
    }

    public void setReply_nick_name(String reply_nick_name) {
        this.reply_nick_name = reply_nick_name;
    }

    public String getReply_nick_img() {
        return reply_nick_img;
    }

    public void setReply_nick_img(String reply_nick_img) {
        this.reply_nick_img = reply_nick_img;
    }
}
