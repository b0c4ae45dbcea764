/*
 * Holds one VIP plan read from JSON together with a selected flag; it implements Serializable, so
 * a plan can be written with Java serialization.
 */
package com.quavivan.zhi.entity;

import java.io.Serializable;

/**
 * One VIP plan. is_default 1 marks the plan picked at first.
 */
public class VipPayBean implements Serializable {
    private int id;
    private int good_id;
    private String good_type;
    private String good_price;
    private String good_content_n;
    private String sub_title;
    /**
     * is_default is an int, so a plan without it reads as 0, not 1.
     */
    private int is_default;
    /**
     * selected starts false and changes only through setSelected or through a selected key in the
     * JSON.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGood_id() {
        return good_id;
    }

    public void setGood_id(int good_id) {
        this.good_id = good_id;
    }

    public String getGood_type() {
        return good_type;
    }

    public void setGood_type(String good_type) {
        this.good_type = good_type;
    }

    public String getGood_price() {
        return good_price;
    }

    public void setGood_price(String good_price) {
        this.good_price = good_price;
    }

    public String getGood_content_n() {
        return good_content_n;
    }

    public void setGood_content_n(String good_content_n) {
        this.good_content_n = good_content_n;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    /**
     * Returns the raw int despite the is prefix, so compare it with 1 instead of using it as a
     * boolean.
     */
    public int isIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
