/*
 * Holds one goods row of the mall list as parsed from JSON. Each field matches its key by name
 * except abstractStr, and absent keys leave fields null.
 */
package com.quavivan.zhi.entity;

import com.alibaba.fastjson.annotation.JSONField;
import java.util.List;

/**
 * One goods of the mall list.
 */
public class MallBean {
    /**
     * id is a String, so compare ids with equals rather than ==.
     */
    private String id;
    private String title;
    /**
     * abstract is a Java keyword, so the JSON key of that name is mapped here onto abstractStr.
     */
    @JSONField(name = "abstract")
    private String abstractStr;
    private String datetime;
    private String place;
    private List<GoodImageBean> imgs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public List<GoodImageBean> getImgs() {
        return imgs;
    }

    public void setImgs(List<GoodImageBean> imgs) {
        this.imgs = imgs;
    }
}
