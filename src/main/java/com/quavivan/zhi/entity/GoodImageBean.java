package com.quavivan.zhi.entity;

/**
 * One picture of a goods.
 */
public class GoodImageBean {
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
