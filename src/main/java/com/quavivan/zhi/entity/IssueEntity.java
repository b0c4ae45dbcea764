/*
 * Holds a topic record that can be saved through Java serialization or rebuilt from an Android
 * Parcel through CREATOR. Five getters turn a null field into "" and store it, while getImage and
 * getTopic_host_id return null when unset. createFromParcel passes the parcel to the protected
 * constructor, which fills six fields in a fixed order.
 */
package com.quavivan.zhi.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class IssueEntity implements Serializable {
    private String id;
    private String topic_host_id;
    private String topic;
    private String count;
    private String topic_host_bianhao;
    private String topic_host_nick_name;
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getId() {
        if (id == null)
            id = "";
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTopic_host_id() {
        return topic_host_id;
    }

    public void setTopic_host_id(String topic_host_id) {
        this.topic_host_id = topic_host_id;
    }

    public String getTopic() {
        if (topic == null)
            topic = "";
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getCount() {
        if (count == null)
            count = "";
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTopic_host_bianhao() {
        if (topic_host_bianhao == null)
            topic_host_bianhao = "";
        return topic_host_bianhao;
    }

    public void setTopic_host_bianhao(String topic_host_bianhao) {
        this.topic_host_bianhao = topic_host_bianhao;
    }

    public String getTopic_host_nick_name() {
        if (topic_host_nick_name == null)
            topic_host_nick_name = "";
        return topic_host_nick_name;
    }

    public void setTopic_host_nick_name(String topic_host_nick_name) {
        this.topic_host_nick_name = topic_host_nick_name;
    }

    /**
     * Leaves every field null, and the defaulting getters fill in "" on first read.
     */
    public IssueEntity() {

    }

    /**
     * Parcel reads are positional, so the six readString calls must follow the order in which the
     * strings were written. image is not read and stays null.
     */
    protected IssueEntity(Parcel in) {
        id = in.readString();
        topic_host_id = in.readString();
        topic = in.readString();
        count = in.readString();
        topic_host_bianhao = in.readString();
        topic_host_nick_name = in.readString();
    }

    public static final Parcelable.Creator<IssueEntity> CREATOR = new Parcelable.Creator<IssueEntity>() {
        @Override
        public IssueEntity createFromParcel(Parcel source) {
            return new IssueEntity(source);
        }

        // Returns an array of the requested size in which every slot is null.
        @Override
        public IssueEntity[] newArray(int size) {
            return new IssueEntity[size];
        }
    };
}
