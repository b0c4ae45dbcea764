/*
 * Wraps the single reason string of the reply; it is null when the key is missing.
 */
package com.quavivan.zhi.entity;

/**
 * Reply of chat/v2/question/answer/see.
 */
public class ReasonEntity {
    private String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
