/*
 * Groups three result lists, one of UserEntity and two of TopicEntity kept apart as topic and
 * diary. The plain accessors store and return the list references exactly as given.
 */
package com.quavivan.zhi.entity;

import java.util.List;

public class GlobalSearchEntity {
    private List<UserEntity> user;
    private List<TopicEntity> topic;
    private List<TopicEntity> diary;

    public List<UserEntity> getUser() {
        return user;
    }

    public void setUser(List<UserEntity> user) {
        this.user = user;
    }

    public List<TopicEntity> getTopic() {
        return topic;
    }

    public void setTopic(List<TopicEntity> topic) {
        this.topic = topic;
    }

    public List<TopicEntity> getDiary() {
        return diary;
    }

    public void setDiary(List<TopicEntity> diary) {
        this.diary = diary;
    }
}
