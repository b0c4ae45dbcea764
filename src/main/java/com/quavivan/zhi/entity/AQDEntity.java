/*
 * Holds aqd, aqd_xs and a list of AQDBean, and getAll sums the first two.
 */
package com.quavivan.zhi.entity;

import java.util.List;

public class AQDEntity {
    private String all;
    private String aqd;
    private String aqd_xs;
    private List<AQDBean> list;

    public String getAll() {
        // Parses both strings on every call, so "12" and "3" give "15". A null or non-integer
        // value throws NumberFormatException, and the stored all field is not read.
        return String.valueOf(Integer.parseInt(getAqd())+Integer.parseInt(getAqd_xs()));
    }

    public void setAll(String all) {
        this.all = all;
    }

    public String getAqd_xs() {
        return aqd_xs;
    }

    public void setAqd_xs(String aqd_xs) {
        this.aqd_xs = aqd_xs;
    }

    public List<AQDBean> getList() {
        return list;
    }

    public void setList(List<AQDBean> list) {
        this.list = list;
    }

    public String getAqd() {
        return aqd;
    }

    public void setAqd(String aqd) {
        this.aqd = aqd;
    }
}
