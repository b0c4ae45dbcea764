/*
 * Serializable holder of one answer: its integer id, type and status, the answer text, the
 * question text and the User who sent it.
 */
package com.quavivan.zhi.entity;

import java.io.Serializable;

/**
 * One answer to a question, with the user who sent it (type 1: an answer to me).
 */
public class AnswerBean implements Serializable {
    private int id;
    private int type;
    private int status;
    private String content;
    private String question;
    /**
     * This field is not transient, so when it is set, User must also be Serializable for an
     * AnswerBean to be written out through Java serialization.
     */
    private User user;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
