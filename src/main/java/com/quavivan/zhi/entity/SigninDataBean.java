/*
 * Wraps the list of sign-in rewards read from JSON. Each ListBean pairs a reward's titles with its
 * rec_id and is_receive values.
 */
package com.quavivan.zhi.entity;

import java.util.List;

/**
 * The sign-in rewards (user/sign_rewards).
 */
public class SigninDataBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * is_receive 0: not reached, 1: can be taken with rec_id.
     */
    public static class ListBean {
        /**
         * rec_id is an int, so an entry without it reads as 0.
         */
        private int rec_id;
        private String title;
        private String reward_title;
        /**
         * is_receive is a plain int, and values other than 0 and 1 are stored unchanged. A missing
         * key reads as 0, the not-reached state.
         */
        private int is_receive;

        public int getRec_id() {
            return rec_id;
        }

        public void setRec_id(int rec_id) {
            this.rec_id = rec_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getReward_title() {
            return reward_title;
        }

        public void setReward_title(String reward_title) {
            this.reward_title = reward_title;
        }

        public int getIs_receive() {
            return is_receive;
        }

        public void setIs_receive(int is_receive) {
            this.is_receive = is_receive;
        }
    }
}
