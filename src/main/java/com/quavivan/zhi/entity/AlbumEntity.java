package com.quavivan.zhi.entity;

import java.io.Serializable;

/**
 * One picture. Server lists fill img (its URL); a picture picked for upload holds its local path
 * and, once uploaded, its key.
 */
public class AlbumEntity implements Serializable {
    private String img;
    private String path;
    private String key;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
