/*
 * Holds one VIP right's picture, title and text; image is an int resource id and is 0 when never
 * set.
 */
package com.quavivan.zhi.entity;

/**
 * One VIP right; image is a drawable resource.
 */
public class VipRightBean {
    private int image;
    private String title;
    private String desc;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
