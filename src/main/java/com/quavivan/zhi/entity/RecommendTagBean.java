/*
 * Holds one recommended tag read from JSON; it implements Serializable, so instances can be
 * written with Java serialization as they stand.
 */
package com.quavivan.zhi.entity;

import java.io.Serializable;

/**
 * One recommended tag.
 */
public class RecommendTagBean implements Serializable {
    /**
     * id is an int, so a tag without an id reads as 0; image is kept as the string that was sent.
     */
    private int id;
    private String name;
    private String image;
    private String sore_name;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSore_name() {
        return sore_name;
    }

    public void setSore_name(String sore_name) {
        this.sore_name = sore_name;
    }
}
