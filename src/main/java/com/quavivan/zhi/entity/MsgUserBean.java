/*
 * Holds a user id, head_url and a user name as strings, each with a setter that returns this so
 * all three can be set in one chain. Unset fields read as null.
 */
package com.quavivan.zhi.entity;

public class MsgUserBean {
    private String userId,head_url,userName;

    public String getUserId() {
        return userId;
    }

    public MsgUserBean setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getHead_url() {
        return head_url;
    }

    public MsgUserBean setHead_url(String head_url) {
        this.head_url = head_url;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public MsgUserBean setUserName(String userName) {
        this.userName = userName;
        return this;
    }
}
