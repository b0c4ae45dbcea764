/*
 * Holds one cart line with its ids, count, price, title, summary text and a list of GoodImageBean,
 * plus a selection flag. The class has no logic: each value comes in through a setter or through
 * fastjson mapping and goes out unchanged.
 */
package com.quavivan.zhi.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CartBean {
    private String cartid;
    private String type_id;
    private int type_count;
    /**
     * good_price is a double, so sums over several lines carry binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004, not 0.3.
     */
    private double good_price;
    private String good_id;
    private String title;
    /**
     * abstract is a Java keyword and cannot be a field name, so fastjson maps the JSON key
     * "abstract" onto abstractStr through this annotation.
     */
    @JSONField(name = "abstract")
    private String abstractStr;

    private List<GoodImageBean> imgs;
    /**
     * pay_amount is stored as given. No method here derives it from good_price and type_count, so
     * it can differ from their product.
     */
    private double pay_amount;
    /**
     * isSelected() and setSelected form a bean property named selected, and it starts false.
     */
    private boolean isSelected;

    public String getCartid() {
        return cartid;
    }

    public void setCartid(String cartid) {
        this.cartid = cartid;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public int getType_count() {
        return type_count;
    }

    public void setType_count(int type_count) {
        this.type_count = type_count;
    }

    public double getGood_price() {
        return good_price;
    }

    public void setGood_price(double good_price) {
        this.good_price = good_price;
    }

    public String getGood_id() {
        return good_id;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAbstractStr() {
        return abstractStr;
    }

    public void setAbstractStr(String abstractStr) {
        this.abstractStr = abstractStr;
    }

    public List<GoodImageBean> getImgs() {
        return imgs;
    }

    public void setImgs(List<GoodImageBean> imgs) {
        this.imgs = imgs;
    }

    public double getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(double pay_amount) {
        this.pay_amount = pay_amount;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
