/*
 * Mirrors the nesting of the JSON: an outer object whose data member holds topic_title.
 */
package com.quavivan.zhi.entity;

/**
 * A banner's jump_path JSON that opens a topic list.
 */
public class JumpPathBean {
    /**
     * data is null when the JSON lacks a data object, so check getData() before calling
     * getTopic_title() on it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String topic_title;

        public String getTopic_title() {
            return topic_title;
        }

        public void setTopic_title(String topic_title) {
            this.topic_title = topic_title;
        }
    }
}
