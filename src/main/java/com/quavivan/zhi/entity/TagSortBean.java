/*
 * Holds the id and name of one tag sort read from JSON; an absent id reads as 0 and an absent name
 * as null.
 */
package com.quavivan.zhi.entity;

/**
 * One tag sort (perfect/tag/sort).
 */
public class TagSortBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
