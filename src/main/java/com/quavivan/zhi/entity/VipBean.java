/*
 * Describes one purchasable VIP plan for display and selection, with ids, price, text and two
 * display flags; VipEntity holds a list of these.
 */
package com.quavivan.zhi.entity;

public class VipBean {
    private int id; //套餐id
    /**
     * A second int id next to id; nothing here ties the two together, so each is set and read on
     * its own.
     */
    private int good_id; //套餐id
    /**
     * A String, unlike the int id and good_id, and null until set.
     */
    private String product_id; //ios套餐id
    private String good_type; //vip_95_list对应值
    /**
     * An int, so a fractional price cannot be stored in it.
     */
    private int good_price; //价格
    private String good_num; //vip_95_title对应值
    private String good_content; //vip_95_list对应值
    private String good_content_n; //备用文字
    /**
     * setSelected changes only this item; keeping a single selection across a list of plans is
     * left to the caller, for example by clearing every other item first.
     */
    private boolean selected;//单选
    //    视图显示需要
    private String sub_title;
    private boolean recommend;//推荐或者热销

    /**
     * An int flag rather than a boolean; it reads 0 until setIs_default runs.
     */
    private int is_default;

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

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

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }
}
