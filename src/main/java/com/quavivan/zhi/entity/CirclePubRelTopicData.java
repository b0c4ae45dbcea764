/*
 * Holds a list of RelTopicBean records. Every field is a String, including count and datetime, and
 * each has a plain getter and setter with no parsing.
 */
package com.quavivan.zhi.entity;

import java.util.List;

public class CirclePubRelTopicData {

    /**
     * list stays null until setList runs, and getList returns the stored reference unchanged.
     */
    private List<RelTopicBean> list;

    public List<RelTopicBean> getList() {
        return list;
    }

    public void setList(List<RelTopicBean> list) {
        this.list = list;
    }

    /**
     * This class is distinct from CirclePubData.RelTopicBean, which has only topic and id, so
     * using both at once takes qualified names.
     */
    public static class RelTopicBean {

        private String datetime;
        private String topic;
        /**
         * count is a String, so numeric use needs Integer.parseInt, which throws
         * NumberFormatException for null or non-digit text such as "".
         */
        private String count;
        /**
         * The three topic_host_ fields are kept apart from topic, and nothing here checks that
         * they are set together.
         */
        private String topic_host_bianhao;
        private String topic_host_nick_name;
        private String topic_host_id;

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getTopic_host_bianhao() {
            return topic_host_bianhao;
        }

        public void setTopic_host_bianhao(String topic_host_bianhao) {
            this.topic_host_bianhao = topic_host_bianhao;
        }

        public String getTopic_host_nick_name() {
            return topic_host_nick_name;
        }

        public void setTopic_host_nick_name(String topic_host_nick_name) {
            this.topic_host_nick_name = topic_host_nick_name;
        }

        public String getTopic_host_id() {
            return topic_host_id;
        }

        public void setTopic_host_id(String topic_host_id) {
            this.topic_host_id = topic_host_id;
        }
    }
}
