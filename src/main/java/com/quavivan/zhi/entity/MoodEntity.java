package com.quavivan.zhi.entity;

/**
 * One mood of the diary's mood picker; resId is its mipmap resource.
 */
public class MoodEntity {
    private int id;
    private int resId;
    private boolean selected;

    public MoodEntity(int id, int resId, boolean selected) {
        this.id = id;
        this.resId = resId;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public int getResId() {
        return resId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
