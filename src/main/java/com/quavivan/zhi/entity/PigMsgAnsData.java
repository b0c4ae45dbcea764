/*
 * Mirrors a page reply of answers: the outer class holds count and list, and each list entry is an
 * AnswerBean read field by field from its JSON object. Nothing here ties count to list.size(), and
 * a missing key leaves count at 0 or list at null.
 */
package com.quavivan.zhi.entity;

import java.util.List;

/**
 * A page of answers to a question and their total.
 */
public class PigMsgAnsData {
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

    /**
     * One answer with the user who gave it.
     */
    public static class AnswerBean {
        /**
         * All five fields are strings copied from the JSON unchanged; created is not parsed as a
         * date here.
         */
        private String bianhao;
        private String nick_name;
        private String nick_img;
        private String content;
        private String created;

        public String getBianhao() {
            return bianhao;
        }

        public void setBianhao(String bianhao) {
            this.bianhao = bianhao;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getNick_img() {
            return nick_img;
        }

        public void setNick_img(String nick_img) {
            this.nick_img = nick_img;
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
