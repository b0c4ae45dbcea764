package com.quavivan.zhi.view.textutillib.model;

import java.io.Serializable;

/**
 * A user mentioned with @ in rich text.
 */
public class UserModel implements Serializable {
    private String userName;
    private String userId;

    public UserModel(String userName, String userId) {
        this.userName = userName;
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }
}
