package com.quavivan.zhi.entity;

/**
 * One mall banner; a tap opens the goods good_id.
 */
public class BannerBean {
    private String img;
    private String good_id;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getGood_id() {
        return good_id;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }
}
