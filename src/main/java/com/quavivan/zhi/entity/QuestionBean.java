/*
 * Holds eight fields read by name from one list entry. It implements Serializable, so every
 * non-null field, ext included, must itself be serializable for writing to succeed.
 */
package com.quavivan.zhi.entity;

import java.io.Serializable;

/**
 * One answered question of the question list (index/question).
 */
public class QuestionBean implements Serializable {
    private String id;
    private String question_id;
    private String bianhao;
    /**
     * content and questioncontent are separate keys, read independently; a missing one stays null.
     */
    private String content;
    private String questioncontent;
    private String title;
    /**
     * created is kept as sent; this class does no date handling.
     */
    private String created;
    /**
     * ext is null when the entry has no ext object, so check it before reading its fields.
     */
    private ExtBean ext;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getBianhao() {
        return bianhao;
    }

    public void setBianhao(String bianhao) {
        this.bianhao = bianhao;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getQuestioncontent() {
        return questioncontent;
    }

    public void setQuestioncontent(String questioncontent) {
        this.questioncontent = questioncontent;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public ExtBean getExt() {
        return ext;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
