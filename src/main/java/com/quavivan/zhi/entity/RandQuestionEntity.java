package com.quavivan.zhi.entity;

/**
 * One question of the three-views list.
 */
public class RandQuestionEntity {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
