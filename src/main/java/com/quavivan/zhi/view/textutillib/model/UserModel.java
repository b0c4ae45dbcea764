/*
 * An immutable user name and id; the rich-text classes here use only the name, to build and find
 * "@name" tags.
 */
package com.quavivan.zhi.view.textutillib.model;

/**
 * An @user put into the rich text.
 */
public class UserModel {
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
