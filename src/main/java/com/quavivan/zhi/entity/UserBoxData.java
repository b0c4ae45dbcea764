/*
 * Bundles four strings that are filled one setter at a time after the no-argument construction;
 * each one stays null until it is set.
 */
package com.quavivan.zhi.entity;

/**
 * The question handed to the answer screen of a user's question box.
 */
public class UserBoxData {
    private String userId;
    /**
     * questionId and userId are both plain strings, so passing one in place of the other still
     * compiles.
     */
    private String questionId;
    private String questionStr;
    private String questionCreated;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionStr() {
        return questionStr;
    }

    public void setQuestionStr(String questionStr) {
        this.questionStr = questionStr;
    }

    public String getQuestionCreated() {
        return questionCreated;
    }

    public void setQuestionCreated(String questionCreated) {
        this.questionCreated = questionCreated;
    }
}
