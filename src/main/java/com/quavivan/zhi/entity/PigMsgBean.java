package com.quavivan.zhi.entity;

/**
 * A question fished from the pool (perfect-june/question/lao).
 */
public class PigMsgBean {
    private PigMsgData.PigMsgBean question;

    public PigMsgData.PigMsgBean getQuestion() {
        return question;
    }

    public void setQuestion(PigMsgData.PigMsgBean question) {
        this.question = question;
    }
}
