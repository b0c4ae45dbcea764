/*
 * Serializable holder for a user's tag list: the outer object carries a list of MyTagBean, and
 * each bean holds an id, a name, an image and a sort_name, all read and written through plain
 * getters and setters.
 */
package com.base.lib.net;

import java.io.Serializable;
import java.util.List;

/**
 * A user's tags (data of perfect/tag/user).
 */
public class MyTagData implements Serializable {
    /**
     * Null until setTags is called or a parser fills it, so readers must allow for a missing list.
     */
    private List<MyTagBean> tags;

    public List<MyTagBean> getTags() {
        return tags;
    }

    public void setTags(List<MyTagBean> tags) {
        this.tags = tags;
    }

    /**
     * Static nested, so a bean can be created and serialized without an outer MyTagData instance.
     */
    public static class MyTagBean implements Serializable {
        private int id;
        private String name;
        private String image;
        private String sort_name;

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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getSort_name() {
            return sort_name;
        }

        public void setSort_name(String sort_name) {
            this.sort_name = sort_name;
        }
    }
}
