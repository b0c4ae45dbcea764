/*
 * Wraps a list of VipBean plans with an is_vip String and a default_id int; getList returns the
 * stored list as is, or null when unset.
 */
package com.quavivan.zhi.entity;

import java.util.List;

public class VipEntity {
    private List<VipBean> list;
    private String is_vip;
    private int default_id;

    public List<VipBean> getList() {
        return list;
    }

    public void setList(List<VipBean> list) {
        this.list = list;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public int getDefault_id() {
        return default_id;
    }

    public void setDefault_id(int default_id) {
        this.default_id = default_id;
    }
}
