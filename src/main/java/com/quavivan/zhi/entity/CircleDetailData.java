/*
 * Holds a circle's header data: an InfoBean that adds my join state to the shared circle info
 * record, the total member count, and a list of MemberBean entries. members_count is its own field
 * and is not derived from members, so it can be larger than the list when only the first members
 * are sent.
 */
package com.quavivan.zhi.entity;

import java.util.List;

/**
 * One circle's header: its info, member count and first members (quanzi/info).
 */
public class CircleDetailData {
    private InfoBean info;
    private int members_count;
    private List<MemberBean> members;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public int getMembers_count() {
        return members_count;
    }

    public void setMembers_count(int members_count) {
        this.members_count = members_count;
    }

    public List<MemberBean> getMembers() {
        return members;
    }

    public void setMembers(List<MemberBean> members) {
        this.members = members;
    }

    /**
     * current_zt is my state in the circle: 1 waiting, 2 joined, 3 not applied.
     */
    public static class InfoBean extends CirclePubData.Info {
        /**
         * current_zt is a plain int that reads 0 when unset, and 0 is none of the three listed
         * states.
         */
        private int current_zt;

        public int getCurrent_zt() {
            return current_zt;
        }

        public void setCurrent_zt(int current_zt) {
            this.current_zt = current_zt;
        }
    }

    /**
     * One listed member; all three fields are strings and may be null.
     */
    public static class MemberBean {
        private String bianhao;
        private String nick_name;
        private String nick_img;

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
    }
}
