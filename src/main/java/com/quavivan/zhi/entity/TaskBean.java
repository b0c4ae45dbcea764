/*
 * Holds one task read from JSON by field name and has no logic of its own; callers branch on
 * complete and path.
 */
package com.quavivan.zhi.entity;

/**
 * One task. complete 0: to do, 1: reward can be taken, 2: done; path names the screen it needs.
 */
public class TaskBean {
    private int id;
    private int cate;
    private String title;
    /**
     * integral is an int, so a task without it reads as 0.
     */
    private int integral;
    /**
     * complete defaults to 0, the to-do state, when the key is absent; any other value is kept
     * unchanged.
     */
    private int complete;
    private String path;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCate() {
        return cate;
    }

    public void setCate(int cate) {
        this.cate = cate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
