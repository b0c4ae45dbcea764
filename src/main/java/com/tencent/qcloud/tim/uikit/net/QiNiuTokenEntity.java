/*
 * Serializable holder for the token response: a list of QiNiuTokenBean entries plus image, video
 * and static domain strings, each read and written through a plain getter and setter pair.
 */
package com.tencent.qcloud.tim.uikit.net;

import com.quavivan.zhi.entity.QiNiuTokenBean;
import java.io.Serializable;
import java.util.List;

public class QiNiuTokenEntity implements Serializable {

    /**
     * Null until setList is called; getList returns this stored list itself, not a copy.
     */
    private List<QiNiuTokenBean> list;


    private String image_domain;
    private String video_domain;
    private String static_domain;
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
