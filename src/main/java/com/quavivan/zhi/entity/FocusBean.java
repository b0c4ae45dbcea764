/*
 * Holds two String values, black and focus, with plain accessors, and both read as null until set.
 */
package com.quavivan.zhi.entity;

public class FocusBean {
    private String black;
    private String focus;

    public String getBlack() {
        return black;
    }

    public void setBlack(String black) {
        this.black = black;
    }

    public String getFocus() {
        return focus;
    }

    public void setFocus(String focus) {
        this.focus = focus;
    }
}
