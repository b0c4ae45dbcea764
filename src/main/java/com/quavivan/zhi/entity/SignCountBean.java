/*
 * Holds a sign_count int and a list of ListBean entries, each with four int fields and a title
 * String, as plain mutable data with no logic in the accessors.
 */
package com.quavivan.zhi.entity;

import java.util.List;

/**
 * 打卡的类
 */
public class SignCountBean {

    /**
     * Stored on its own and never computed from list, so a sign_count of 5 beside a three-element
     * list is kept exactly as set.
     */
    private int sign_count;
    private List<ListBean> list;

    public int getSign_count() {
        return sign_count;
    }

    public void setSign_count(int sign_count) {
        this.sign_count = sign_count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * All four ints start at 0, so an unset is_receive reads the same as an explicit 0.
         */
        private int is_receive;
        private int rec_id;
        private int reward_cate;
        private int reward_num;
        private String title;

        public int getIs_receive() {
            return is_receive;
        }

        public void setIs_receive(int is_receive) {
            this.is_receive = is_receive;
        }

        public int getRec_id() {
            return rec_id;
        }

        public void setRec_id(int rec_id) {
            this.rec_id = rec_id;
        }

        public int getReward_cate() {
            return reward_cate;
        }

        public void setReward_cate(int reward_cate) {
            this.reward_cate = reward_cate;
        }

        public int getReward_num() {
            return reward_num;
        }

        public void setReward_num(int reward_num) {
            this.reward_num = reward_num;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
