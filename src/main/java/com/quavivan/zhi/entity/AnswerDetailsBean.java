package com.quavivan.zhi.entity;

/**
 * One row of a question's answer list. ext is null for an answer row built without a user.
 */
public class AnswerDetailsBean {
    private String bianhao;
    private String created;
    private String text;
    private ExtBean ext;

    public String getBianhao() {
        return bianhao;
    }

    public void setBianhao(String bianhao) {
        this.bianhao = bianhao;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ExtBean getExt() {
        return ext;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }
}
