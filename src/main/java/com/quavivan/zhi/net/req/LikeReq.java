/*
 * Likes or unlikes a topic or a comment, chosen by Type, with the boolean turned into type add or
 * del. The id is set through setTopicId or setCommentId after construction. It is added to the
 * parameters only when getParams runs, so the setter must be called first.
 */
package com.quavivan.zhi.net.req;

import java.util.Map;

/**
 * 点赞类
 *
 */
public class LikeReq extends BaseRequest {


    public LikeReq(Type type, boolean isLike) {
        this.type = type;
        this.isLike = isLike;
    }

    private Type type;

    private boolean isLike;
    /**
     * Only the id that matches type is sent; an unset id goes out as an empty string.
     */
    private String topicId, commentId;

    @Override
    public Map<String, Object> getParams() {
        switch (type) {
            case TOPIC:
                addParams("topicid", getTopicId());
                addParams("type", isLike ? "add" : "del");
                break;
            case COMMENT:
                addParams("commid", getCommentId());
                addParams("type", isLike ? "add" : "del");
                break;
        }
        return super.getParams();
    }

    public String getTopicId() {
        if (topicId == null) topicId = "";
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getCommentId() {
        if (commentId == null) commentId = "";
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    @Override
    public String getApi() {
        // COMMENT goes to topic/topic_comm_like and TOPIC takes the default; a TOPIC like for id 9
        // sends topicid=9 and type=add to topic/topic_like.
        switch (type) {
            case COMMENT:
                return "topic/topic_comm_like";
            default:
                return "topic/topic_like";
        }
    }

    @Override
    public Class getResponseClazz() {
        return null;
    }


    public enum Type {
        TOPIC, COMMENT
    }
}
