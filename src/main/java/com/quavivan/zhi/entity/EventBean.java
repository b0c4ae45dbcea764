/*
 * Holds one event message: title, poster and path strings, a created time and an is_read flag.
 */
package com.quavivan.zhi.entity;

/**
 * One event message; created is in seconds, is_read 1 means read.
 */
public class EventBean {
    private String title;
    private String poster;
    private String path;
    /**
     * created counts seconds, so multiply it by 1000 before passing it to Date or any other
     * millisecond API; 1,700,000,000 seconds becomes 1,700,000,000,000 milliseconds.
     */
    private long created;
    private int is_read;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }
}
