package com.quavivan.zhi.entity;

/**
 * A local file to upload to Qiniu under key with token.
 */
public class QiNiuUploadFile {
    private String path;
    private String key;
    private String token;

    public QiNiuUploadFile(String path, String key, String token) {
        this.path = path;
        this.key = key;
        this.token = token;
    }

    public String getPath() {
        return path;
    }

    public String getKey() {
        return key;
    }

    public String getToken() {
        return token;
    }
}
