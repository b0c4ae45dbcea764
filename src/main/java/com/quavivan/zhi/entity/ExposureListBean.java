/*
 * Wraps a list of ExposureBean in a Serializable holder, and setList keeps the caller's list
 * reference itself.
 */
package com.quavivan.zhi.entity;

import java.io.Serializable;
import java.util.List;

public class ExposureListBean implements Serializable {

    private List<ExposureBean> list;

    public void setList(List<ExposureBean> list) {
        this.list = list;
    }

    public List<ExposureBean> getList() {
        return list;
    }

    /**
     * Prints each element through the list's own toString, and an unset list prints as list=null.
     */
    @Override
    public String toString() {
        return "ExposureListBean{" +
                "list=" + list +
                '}';
    }
}
