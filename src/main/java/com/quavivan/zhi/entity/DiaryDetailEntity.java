/*
 * Holds one diary for the detail screen: the id and bianhao strings, the author's nickname and
 * avatar, title and body, an optional video, the images as AlbumEntity records, the mentioned
 * users as User records, address, visibility, mood and date. It also holds the like count and the
 * if_like and if_gz strings. Every field passes through its getter and setter unchanged.
 */
package com.quavivan.zhi.entity;

import java.util.List;

/**
 * One diary with its author (diary/diary_info). power "0" is private (only me), "1" public; mood is
 * the mood icon's number.
 */
public class DiaryDetailEntity {
    private String id;
    private String bianhao;
    private String nick_name;
    private String nick_img;
    private String title;
    private String content;
    private String video;
    /**
     * imgs and at_all stay null until set; a reader that loops over them must check for null
     * first.
     */
    private List<AlbumEntity> imgs;
    private List<User> at_all;
    private String address;
    /**
     * power is a string, so the private check compares it with "0" using equals, and a null power
     * matches neither value.
     */
    private String power;
    /**
     * mood is an int that reads 0 when unset.
     */
    private int mood;
    private String date;
    /**
     * like is an int count while if_like is a separate string, so changing one does not change the
     * other; a like toggle has to update both to keep them matching.
     */
    private int like;
    private String if_like;
    private String if_gz;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBianhao() {
        return bianhao;
    }

    public void setBianhao(String bianhao) {
        this.bianhao = bianhao;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public List<AlbumEntity> getImgs() {
        return imgs;
    }

    public void setImgs(List<AlbumEntity> imgs) {
        this.imgs = imgs;
    }

    public List<User> getAt_all() {
        return at_all;
    }

    public void setAt_all(List<User> at_all) {
        this.at_all = at_all;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public int getMood() {
        return mood;
    }

    public void setMood(int mood) {
        this.mood = mood;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public String getIf_like() {
        return if_like;
    }

    public void setIf_like(String if_like) {
        this.if_like = if_like;
    }

    public String getIf_gz() {
        return if_gz;
    }

    public void setIf_gz(String if_gz) {
        this.if_gz = if_gz;
    }
}
