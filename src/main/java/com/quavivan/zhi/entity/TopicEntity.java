/*
 * Carries one friend-circle post as a plain bean: author details, text, images, video, topics,
 * mentions, counts and per-viewer flags. Most String getters turn a null field into "" and the two
 * list getters turn it into an empty list, writing that default back into the field so later reads
 * see it too. The remaining getters return the field as is and may give null. isLike derives a
 * boolean from the if_like string.
 */
package com.quavivan.zhi.entity;

import java.util.Collections;
import java.util.List;

/**
 * @describe 好友圈
 * @package com.quavivan.zhi.entity
 */

public class TopicEntity {

    /**
     * An int kept apart from if_like and like_count; isLike does not read it, so the two can
     * disagree.
     */
    private int like;

    /**
     * 节点编号
     */
    private String bianhao;

    /**
     * id
     */
    private String id;

    /**
     * 时间
     */
    private String datetime;

    /**
     * 昵称
     */
    private String nick_name;

    /**
     * 头像
     */
    private String nick_img;

    /**
     * 性别
     */
    private String sex;
    /**
     * type:0时是发布的朋友圈，type:1时是评论我的朋友圈，type:2时是我赞过的朋友圈
     */
    private String type;

    private String type_id;
    /**
     * 评论数
     */
    private int comm_count;

    /**
     * 点赞数
     */
    private int like_count;

    /**
     * 收藏数
     */
    private int collection_count;
    /**
     * 评论状态（0未评论、1已评论）
     */
    private String if_comm;
    /**
     * 点赞状态（0未点赞  1已点赞）
     */
    private String if_like;

    private String if_gz;

    /**
     * 文本内容
     */
    private String content;

    /**
     * IMG
     */
    private List<AlbumEntity> imgs;

    /**
     * 视频
     */
    private String video;

    private String topic_if_collection;
    /**
     * 发布地址
     */
    private String address;
    /**
     * 提到我
     */
    private List<User> at_all;

    /**
     * 话题集合 [{"topic":"#话题#"},{"topic":"#情感#"},{"topic":"#情感#"}]
     */
    private List<IssueEntity> topics;

    private String record_content;

    @Deprecated
    private String topic_if_comm;

    @Deprecated
    private String topic_if_like;

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public String getBianhao() {
        // Assigning inside the ternary stores "" in the field, so after the first call the field
        // itself holds "" until setBianhao runs again; the other defaulting getters follow the
        // same pattern.
        return bianhao == null ? bianhao = "" : bianhao;
    }

    public void setBianhao(String bianhao) {
        this.bianhao = bianhao;
    }

    public String getId() {
        return id == null ? id = "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDatetime() {
        return datetime == null ? datetime = "" : datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getNick_name() {
        return nick_name == null ? nick_name = "" : nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getNick_img() {
        return nick_img == null ? nick_img = "" : nick_img;
    }

    public void setNick_img(String nick_img) {
        this.nick_img = nick_img;
    }

    public int getComm_count() {
        return comm_count;
    }

    public void setComm_count(int comm_count) {
        this.comm_count = comm_count;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public int getCollection_count() {
        return collection_count;
    }

    public void setCollection_count(int collection_count) {
        this.collection_count = collection_count;
    }

    @Deprecated
    public String getTopic_if_comm() {
        // Still turns null into "" like the active getters, so callers of it never get null.
        return topic_if_comm == null ? topic_if_comm = "" : topic_if_comm;
    }

    @Deprecated
    public void setTopic_if_comm(String topic_if_comm) {
        this.topic_if_comm = topic_if_comm;
    }

    @Deprecated
    public String getTopic_if_like() {
        return topic_if_like == null ? topic_if_like = "" : topic_if_like;
    }

    @Deprecated
    public void setTopic_if_like(String topic_if_like) {
        this.topic_if_like = topic_if_like;
    }

    public String getTopic_if_collection() {
        return topic_if_collection == null ? topic_if_collection = "" : topic_if_collection;
    }

    public void setTopic_if_collection(String topic_if_collection) {
        this.topic_if_collection = topic_if_collection;
    }

    public String getIf_gz() {
        return if_gz == null ? if_gz = "" : if_gz;
    }

    public void setIf_gz(String if_gz) {
        this.if_gz = if_gz;
    }

    public String getContent() {
        return content == null ? content = "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRecord_content() {
        // Unlike most String getters here, returns null when unset, so callers must check it.
        return record_content;
    }

    public void setRecord_content(String record_content) {
        this.record_content = record_content;
    }

    public List<AlbumEntity> getImgs() {
        // Collections.emptyList() is immutable, so adding to the list this returns while imgs was
        // null throws UnsupportedOperationException; pass a mutable list through setImgs before
        // adding.
        return imgs == null ? imgs = Collections.emptyList() : imgs;
    }

    public void setImgs(List<AlbumEntity> imgs) {
        this.imgs = imgs;
    }

    public String getVideo() {
        // Returns null when no video was set; there is no "" default.
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public List<IssueEntity> getTopics() {
        // Same empty-list default as getImgs, with the same immutability.
        return topics == null ? topics = Collections.emptyList() : topics;
    }

    public void setTopics(List<IssueEntity> topics) {
        this.topics = topics;
    }

    public String getAddress() {
        return address == null ? address = "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<User> getAt_all() {
        // Returns null when no mentions were set; there is no empty-list default as for imgs and
        // topics.
        return at_all;
    }

    public void setAt_all(List<User> at_all) {
        this.at_all = at_all;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getType() {
        // May return null; the field comment lists "0", "1" and "2" as its values, but nothing
        // here checks that.
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getIf_comm() {
        return if_comm;
    }

    public void setIf_comm(String if_comm) {
        this.if_comm = if_comm;
    }

    public String getIf_like() {
        return if_like;
    }

    public boolean isLike() {
        // Compares "1" against the string, so null, "0" or any other value gives false, and only
        // if_like "1" gives true. Reads if_like, not the int like field.
        return "1".equals(getIf_like());
    }

    public void setIf_like(String if_like) {
        this.if_like = if_like;
    }
}
