/*
 * An immutable topic name and id; the rich-text classes here use only the name, to build and find
 * "#name#" tags.
 */
package com.quavivan.zhi.view.textutillib.model;

/**
 * A #topic put into the rich text.
 */
public class TopicModel {
    private String topicName;
    private String topicId;

    public TopicModel(String topicName, String topicId) {
        this.topicName = topicName;
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getTopicId() {
        return topicId;
    }
}
