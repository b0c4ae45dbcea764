/*
 * Holds a page of questions read from JSON. The nested PigMsgBean, which describes one question,
 * is also the entry type of HotQuestionList and of the pool reply.
 */
package com.quavivan.zhi.entity;

import java.util.List;

/**
 * A page of questions and their total.
 */
public class PigMsgData {
    /**
     * count is 0 and list is null when the reply lacks those keys; nothing keeps count equal to
     * list.size().
     */
    private int count;
    private List<PigMsgBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<PigMsgBean> getList() {
        return list;
    }

    public void setList(List<PigMsgBean> list) {
        this.list = list;
    }

    /**
     * One question; show_type_ext is the detail screen's mode.
     */
    public static class PigMsgBean {
        private String id;
        private String bianhao;
        private String title;
        /**
         * title and content are read as separate keys; created stays the text that was sent,
         * unparsed.
         */
        private String content;
        private String created;
        /**
         * show_type_ext is an int, so a question whose JSON has no show_type_ext reads as mode 0.
         */
        private int show_type_ext;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBianhao() {
            return bianhao;
        }

        public void setBianhao(String bianhao) {
            this.bianhao = bianhao;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public int getShow_type_ext() {
            return show_type_ext;
        }

        public void setShow_type_ext(int show_type_ext) {
            this.show_type_ext = show_type_ext;
        }
    }
}
