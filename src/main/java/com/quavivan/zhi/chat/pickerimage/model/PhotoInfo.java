/*
 * Carries the absolute path of one picked photo; it is Serializable so PickerContract can put a
 * list of them in an Intent.
 */
package com.quavivan.zhi.chat.pickerimage.model;

import java.io.Serializable;

/**
 * One picked photo.
 */
public class PhotoInfo implements Serializable {
    private String absolutePath;

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }
}
