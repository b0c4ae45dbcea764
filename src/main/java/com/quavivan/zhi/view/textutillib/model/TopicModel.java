package com.quavivan.zhi.view.textutillib.model;

import java.io.Serializable;

/**
 * A topic tagged as #topic# in rich text.
 */
public class TopicModel implements Serializable {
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
