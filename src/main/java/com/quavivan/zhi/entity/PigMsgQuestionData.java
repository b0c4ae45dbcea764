/*
 * Holds one page of answered questions read from JSON. Its own AnswerBean carries only the id,
 * content and creation text of each entry; it shares its name, but not its fields, with
 * PigMsgAnsData.AnswerBean.
 */
package com.quavivan.zhi.entity;

import java.util.List;

/**
 * A page of the questions a user answered and their total.
 */
public class PigMsgQuestionData {
    /**
     * count is 0 and list is null when their keys are absent; the two are not checked against each
     * other.
     */
    private int count;
    private List<AnswerBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<AnswerBean> getList() {
        return list;
    }

    public void setList(List<AnswerBean> list) {
        this.list = list;
    }

    public static class AnswerBean {
        private String id;
        private String content;
        private String created;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }
    }
}
