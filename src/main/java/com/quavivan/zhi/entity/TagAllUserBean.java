/*
 * Holds one user entry of a tag's user list, read from JSON by field name.
 */
package com.quavivan.zhi.entity;

/**
 * One user who has a tag.
 */
public class TagAllUserBean {
    private String bianhao;
    private String nick_img;
    /**
     * age is an int, so a user without an age reads as 0; xjd is kept as the string that was sent.
     */
    private int age;
    private String xjd;

    public String getBianhao() {
        return bianhao;
    }

    public void setBianhao(String bianhao) {
        this.bianhao = bianhao;
    }

    public String getNick_img() {
        return nick_img;
    }

    public void setNick_img(String nick_img) {
        this.nick_img = nick_img;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getXjd() {
        return xjd;
    }

    public void setXjd(String xjd) {
        this.xjd = xjd;
    }
}
