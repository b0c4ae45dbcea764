/*
 * Holds the detail of one goods as parsed from JSON, where each field takes its value from the key
 * of the same name except abstractS. A key missing from the JSON leaves its field at the Java
 * default: null for strings and lists, 0 for peo_num.
 */
package com.quavivan.zhi.entity;

import com.alibaba.fastjson.annotation.JSONField;
import java.util.List;

/**
 * One goods (an offline event) with its pictures and price types.
 */
public class GoodsDetailEntity {
    private String title;
    /**
     * The JSON key is the Java keyword abstract, which cannot name a field, so this annotation
     * maps that key onto abstractS for both reading and writing.
     */
    @JSONField(name = "abstract")
    private String abstractS;
    /**
     * price and datetime stay as the text the JSON carried; nothing here parses them as numbers or
     * dates.
     */
    private String price;
    private String datetime;
    private int peo_num;
    private String details;
    private List<GoodImageBean> imgs;
    private List<GoodTypeBean> good_type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAbstractS() {
        return abstractS;
    }

    public void setAbstractS(String abstractS) {
        this.abstractS = abstractS;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public int getPeo_num() {
        return peo_num;
    }

    public void setPeo_num(int peo_num) {
        this.peo_num = peo_num;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public List<GoodImageBean> getImgs() {
        return imgs;
    }

    public void setImgs(List<GoodImageBean> imgs) {
        this.imgs = imgs;
    }

    public List<GoodTypeBean> getGood_type() {
        return good_type;
    }

    public void setGood_type(List<GoodTypeBean> good_type) {
        this.good_type = good_type;
    }
}
