/*
 * Holds the list of circles a post can be published to, each a CirclePubRelBean with a string id,
 * a name, an avatar and an integer view; the accessors pass values through unchanged.
 */
package com.quavivan.zhi.entity;

import java.util.List;

/**
 * The circles a post can go to (quanzi/list).
 */
public class CirclePubRelData {
    private List<CirclePubRelBean> list;

    public List<CirclePubRelBean> getList() {
        return list;
    }

    public void setList(List<CirclePubRelBean> list) {
        this.list = list;
    }

    public static class CirclePubRelBean {
        private String id;
        private String name;
        private String avatar;
        /**
         * view is an int that reads 0 when unset.
         */
        private int view;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getView() {
            return view;
        }

        public void setView(int view) {
            this.view = view;
        }
    }
}
