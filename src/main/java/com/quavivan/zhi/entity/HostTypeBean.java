/*
 * Carries one topic theme's title, description and card background; it implements Serializable, so
 * instances can be written with Java serialization.
 */
package com.quavivan.zhi.entity;

import java.io.Serializable;

/**
 * One topic theme; topicBg is the drawable resource of its card.
 */
public class HostTypeBean implements Serializable {
    private String title;
    private String desc;
    private int topicBg;

    /**
     * Leaves title and desc null and topicBg 0; topicBg has no setter, so only the three-argument
     * constructor gives it a value.
     */
    public HostTypeBean() {
    }

    public HostTypeBean(String title, String desc, int topicBg) {
        this.title = title;
        this.desc = desc;
        this.topicBg = topicBg;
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

    public int getTopicBg() {
        return topicBg;
    }
}
