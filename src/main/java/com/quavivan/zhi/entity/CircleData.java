package com.quavivan.zhi.entity;

import java.util.List;

/**
 * The circles (quanzi/list).
 */
public class CircleData {
    private List<CircleBean> list;

    public List<CircleBean> getList() {
        return list;
    }

    public void setList(List<CircleBean> list) {
        this.list = list;
    }

    /**
     * One circle: the same record as a circle's info.
     */
    public static class CircleBean extends CirclePubData.Info {
    }
}
