/*
 * Holds a title, subtitle, int image value, list of item strings and a show flag, with setters
 * that return this for chaining.
 */
package com.quavivan.zhi.entity;

import java.util.List;

public class MemVipBenData {
    private String title;
    private int imgUrl;
    /**
     * setItmes stores the caller's list reference, so later changes to that list show through
     * getItmes.
     */
    private List<String> itmes;

    public String getTitle() {
        return title;
    }

    public MemVipBenData setTitle(String title) {
        this.title = title;
        return this;
    }

    public int getImgUrl() {
        return imgUrl;
    }

    public MemVipBenData setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public List<String> getItmes() {
        return itmes;
    }

    public MemVipBenData setItmes(List<String> itmes) {
        this.itmes = itmes;
        return this;
    }

    /**
     * Stays false until setShow(true) is called.
     */
    private boolean isShow;
    private String subTitle;

    public String getSubTitle() {
        return subTitle;
    }

    public MemVipBenData setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public boolean isShow() {
        return isShow;
    }

    public MemVipBenData setShow(boolean show) {
        isShow = show;
        return this;
    }
}
