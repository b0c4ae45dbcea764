package com.quavivan.zhi.entity;

import java.io.Serializable;

/**
 * One official list entry; icon is its drawable resource.
 */
public class OfficialDataBean implements Serializable {
    private String text;
    private int icon;

    public OfficialDataBean(String text, int icon) {
        this.text = text;
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public int getIcon() {
        return icon;
    }
}
