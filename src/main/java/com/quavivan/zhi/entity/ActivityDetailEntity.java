/*
 * Plain data holder for an activity's detail: the activity record and the list of users who joined
 * it. Each joined user carries an avatar image and a sex value kept as text, and the getters
 * return the fields as set, so any of them may be null.
 */
package com.quavivan.zhi.entity;

import java.util.List;

/**
 * One offline activity with the users who joined it (activity detail).
 */
public class ActivityDetailEntity {
    private ActivityBean activity;
    private List<JoinUserBean> join_user;

    public ActivityBean getActivity() {
        return activity;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    public List<JoinUserBean> getJoin_user() {
        return join_user;
    }

    public void setJoin_user(List<JoinUserBean> join_user) {
        this.join_user = join_user;
    }

    public static class JoinUserBean {
        private String nick_img;
        private String sex;

        public String getNick_img() {
            return nick_img;
        }

        public void setNick_img(String nick_img) {
            this.nick_img = nick_img;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }
}
