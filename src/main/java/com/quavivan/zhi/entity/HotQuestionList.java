/*
 * Wraps the parsed list of hot questions, each entry using the question type nested in PigMsgData;
 * list stays null if the reply has no list key.
 */
package com.quavivan.zhi.entity;

import java.util.List;

/**
 * The hot questions (perfect-june/question/hot).
 */
public class HotQuestionList {
    private List<PigMsgData.PigMsgBean> list;

    public List<PigMsgData.PigMsgBean> getList() {
        return list;
    }

    public void setList(List<PigMsgData.PigMsgBean> list) {
        this.list = list;
    }
}
