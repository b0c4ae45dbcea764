/*
 * Holds one history entry read from JSON: the kind of change, its direction, the amount, and a
 * time that is already formatted as text.
 */
package com.quavivan.zhi.entity;

/**
 * One entry of a points or love-bean history; type_add_cut is "add" or "cut".
 */
public class HistoryBean {
    private String type;
    private String type_add_cut;
    /**
     * An entry whose JSON lacks count reads as 0, the int default.
     */
    private int count;
    /**
     * datetime_fmt is shown as given; no date parsing happens here.
     */
    private String datetime_fmt;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_add_cut() {
        return type_add_cut;
    }

    public void setType_add_cut(String type_add_cut) {
        this.type_add_cut = type_add_cut;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDatetime_fmt() {
        return datetime_fmt;
    }

    public void setDatetime_fmt(String datetime_fmt) {
        this.datetime_fmt = datetime_fmt;
    }
}
