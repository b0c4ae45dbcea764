/*
 * Wraps the tags of one sort read from JSON. The nested TagBean, which is a different class from
 * the top-level TagBean of this package, carries each tag's id, name and check flag.
 */
package com.quavivan.zhi.entity;

import java.util.List;

/**
 * The tags of one sort (perfect/tag/all).
 */
public class TypeAllTagBean {
    private List<TagBean> tag;

    public List<TagBean> getTag() {
        return tag;
    }

    public void setTag(List<TagBean> tag) {
        this.tag = tag;
    }

    /**
     * check marks a tag the user already has.
     */
    public static class TagBean {
        private int id;
        private String name;
        /**
         * check is false when the JSON omits it, and setCheck changes it on this object only.
         */
        private boolean check;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
