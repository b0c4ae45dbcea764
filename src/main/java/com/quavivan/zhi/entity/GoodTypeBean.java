/*
 * Serializable holder of one price type of a goods: id, good_id, good_type and good_price strings
 * from the server, plus count and selected for the user's choice.
 */
package com.quavivan.zhi.entity;

import java.io.Serializable;

/**
 * One price type of a goods. count and selected are what the user picks (AddGoodDialog works on a
 * serialized copy).
 */
public class GoodTypeBean implements Serializable {
    private String id;
    private String good_id;
    private String good_type;
    /**
     * good_price is kept as a string, so a total needs it parsed first; for example, "12.50" with
     * count 2 gives 25.00.
     */
    private String good_price;
    /**
     * count and selected read 0 and false until the user picks.
     */
    private int count;
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGood_id() {
        return good_id;
    }

    public void setGood_id(String good_id) {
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
