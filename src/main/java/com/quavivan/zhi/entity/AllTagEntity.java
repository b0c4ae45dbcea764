/*
 * Holds one page of tags as a list of ListBean records, each with an integer id, a name, an image
 * and a sore_name string; no field is checked, so the list and any string may be null.
 */
package com.quavivan.zhi.entity;

import java.util.List;

/**
 * A page of all tags (perfect/tag/alls).
 */
public class AllTagEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Fields are declared beside their accessors; the order has no effect on behaviour.
     */
    public static class ListBean {

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        private String sore_name;

        public String getSore_name() {
            return sore_name;
        }

        public void setSore_name(String sore_name) {
            this.sore_name = sore_name;
        }

        private String name;
        private String image;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
