package com.quavivan.zhi.chat.pickerimage.utils;

import android.os.Environment;

import java.io.File;

/**
 * Paths of files the app writes on external storage, under zhi/ and the folder of their type.
 */
public class StorageUtil {
    private static final String ROOT = "zhi/";

    /**
     * Full path for fileName in the folder of type; the folder is created if missing.
     */
    public static String getWritePath(String fileName, StorageType type) {
        File dir = new File(Environment.getExternalStorageDirectory(), ROOT + type.getStoragePath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName).getAbsolutePath();
    }
}
