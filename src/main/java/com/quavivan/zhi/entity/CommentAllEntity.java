/*
 * Holds one comment record as a plain mutable bean: each field has a getter and setter that store
 * and return the value unchanged, with no validation or defaulting. The identifier fields are
 * ints, so an unset one reads as 0 and cannot be told apart from an explicit 0. Every String field
 * reads as null until it is set.
 */
package com.quavivan.zhi.entity;

public class CommentAllEntity {
    /**
     * Stored as an int here, while CommentEntity keeps the same-named value as a String, so moving
     * data between the two needs a conversion.
     */
    private int bianhao;
    private String content;
    private String datetime;
    private int id;
    private String if_like;
    /**
     * The like count is kept as text, not a number, so any arithmetic on it needs parsing first,
     * and it is null until set.
     */
    private String like_count;
    private String nick_img;
    private String nick_name;
    /**
     * Reads as 0 until set, the same value an explicit 0 would give, so the bean offers no
     * separate marker for an unset reply target.
     */
    private int reply_bianhao;
    private String reply_nick_img;
    private String reply_nick_name;
    private String reply_sex;
    private String sex;

    public int getBianhao() {
        return bianhao;
    }

    public void setBianhao(int bianhao) {
        this.bianhao = bianhao;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIf_like() {
        return if_like;
    }

    public void setIf_like(String if_like) {
        this.if_like = if_like;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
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

    public int getReply_bianhao() {
        return reply_bianhao;
    }

    public void setReply_bianhao(int reply_bianhao) {
        this.reply_bianhao = reply_bianhao;
    }

    public String getReply_nick_img() {
        return reply_nick_img;
    }

    public void setReply_nick_img(String reply_nick_img) {
        this.reply_nick_img = reply_nick_img;
    }

    public String getReply_nick_name() {
        return reply_nick_name;
    }

    public void setReply_nick_name(String reply_nick_name) {
        this.reply_nick_name = reply_nick_name;
    }

    public String getReply_sex() {
        return reply_sex;
    }

    public void setReply_sex(String reply_sex) {
        this.reply_sex = reply_sex;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

}
