/*
 * Wraps the hot search words as plain strings; list is null when the reply has no list key.
 */
package com.quavivan.zhi.entity;

import java.util.List;

/**
 * The hot search words (info/search_hot).
 */
public class HotWordListBean {
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
