/*
 * Holds one entry of the list in AQDEntity, with a plain getter and setter for each field and no
 * validation or conversion. Prices are ints while good_num is a String, and two boolean flags
 * start false until their setters run.
 */
package com.quavivan.zhi.entity;

public class AQDBean {
    private String good_content_n;
    private int id;
    private int good_id;
    private String good_type;
    /**
     * good_price is an int but good_num is a String, so combining them takes Integer.parseInt on
     * good_num, which throws NumberFormatException when it is null or not an integer.
     */
    private int good_price;
    private String good_num;
    private String good_content;
    private String app_store_id;
    /**
     * status starts at 0 when no setter runs, so an unset status cannot be told apart from an
     * explicit 0.
     */
    private int status;
    /**
     * Under JavaBeans naming, isSelected() and setSelected make this a property called selected,
     * without the is prefix the field carries.
     */
    private boolean isSelected;
    /**
     * isDiscount follows the same pattern: the property is named discount through isDiscount() and
     * setDiscount.
     */
    private boolean isDiscount;

    public String getGood_content_n() {
        return good_content_n;
    }

    public void setGood_content_n(String good_content_n) {
        this.good_content_n = good_content_n;
    }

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

    public int getGood_price() {
        return good_price;
    }

    public void setGood_price(int good_price) {
        this.good_price = good_price;
    }

    public String getGood_num() {
        return good_num;
    }

    public void setGood_num(String good_num) {
        this.good_num = good_num;
    }

    public String getGood_content() {
        return good_content;
    }

    public void setGood_content(String good_content) {
        this.good_content = good_content;
    }

    public String getApp_store_id() {
        return app_store_id;
    }

    public void setApp_store_id(String app_store_id) {
        this.app_store_id = app_store_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isDiscount() {
        return isDiscount;
    }

    public void setDiscount(boolean discount) {
        isDiscount = discount;
    }
}
