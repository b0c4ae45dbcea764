/*
 * Holds three domain Strings and a list of QiNiuTokenBean entries as mutable data with plain
 * getters and setters. Because it is Serializable, Java serialization also writes the list, so the
 * list and its elements must be serializable or writeObject throws NotSerializableException.
 */
package com.quavivan.zhi.entity;

import java.io.Serializable;
import java.util.List;

public class QiNiuTokenEntity implements Serializable {

    private String image_domain;
    private String static_domain;
    private String video_domain;
    private List<QiNiuTokenBean> list;

    public String getImage_domain() {
        return image_domain;
    }

    public void setImage_domain(String image_domain) {
        this.image_domain = image_domain;
    }


    public List<QiNiuTokenBean> getList() {
        return list;
    }

    public void setList(List<QiNiuTokenBean> list) {
        this.list = list;
    }

    public String getStatic_domain() {
        return static_domain;
    }

    public void setStatic_domain(String static_domain) {
        this.static_domain = static_domain;
    }

    public String getVideo_domain() {
        return video_domain;
    }

    public void setVideo_domain(String video_domain) {
        this.video_domain = video_domain;
    }

}
