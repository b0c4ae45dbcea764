/*
 * Holds one page of visitors as a list of User records, null until set.
 */
package com.quavivan.zhi.entity;

import java.util.List;

/**
 * A page of visitors (user/visit_list).
 */
public class FangKeEntity {
    private List<User> list;

    public List<User> getList() {
        return list;
    }

    public void setList(List<User> list) {
        this.list = list;
    }
}
