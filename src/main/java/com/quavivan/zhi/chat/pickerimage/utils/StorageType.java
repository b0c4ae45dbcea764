package com.quavivan.zhi.chat.pickerimage.utils;

/**
 * Kinds of files the app writes, each in its own folder.
 */
public enum StorageType {
    /** Short-lived files such as a photo being taken or picked. */
    TYPE_TEMP("temp/");

    private final String mDirectory;

    StorageType(String directory) {
        mDirectory = directory;
    }

    public String getStoragePath() {
        return mDirectory;
    }
}
