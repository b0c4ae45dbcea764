/*
 * Keeps the score as the string that was sent; callers must parse it before any arithmetic.
 */
package com.quavivan.zhi.entity;

/**
 * The face score (perfect/face/score).
 */
public class ScoreBean {
    private String score;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
