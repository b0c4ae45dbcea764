/*
 * Handles topic comments in four modes chosen by Type: add, delete, list and reply. The caller
 * constructs it with a Type and then calls setters for topic id, comment id, content or page.
 * Fields become parameters only when getParams runs, so the setters must come first. getApi and
 * getResponseClazz switch on the same Type.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.CommentBean;

import java.util.Map;

public class CommentReq extends BaseRequest {
    /**
     * Set once in the constructor; it selects the endpoint, the response class and which fields
     * are sent.
     */
    private Type type;

    public CommentReq(Type type) {
        this.type = type;
    }

    private String topicId, id, content, comm_reply_bh;
    private int page;


    public String getTopicId() {
        // Null is replaced by an empty string and stored, so the parameter goes out as an empty
        // value; getId and getContent do the same.
        if (topicId == null) topicId = "";
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getId() {
        if (id == null) id = "";
        return id;
    }

    public String getComm_reply_bh() {
        return comm_reply_bh;
    }

    public void setComm_reply_bh(String comm_reply_bh) {
        this.comm_reply_bh = comm_reply_bh;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getContent() {
        if (content == null) content = "";
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String getApi() {
        // ADD and COMM_REPLAY both take the default path; they differ only in the commid they
        // send.
        switch (type) {
            case DELETE:
                return "topic/topic_comment_del";
            case LIST:
                return "topic/topic_comm_all";
            default:
                return "topic/topic_comment";
        }
    }

    @Override
    public Class getResponseClazz() {
        // Only LIST maps to CommentBean; every other type returns null.
        switch (type) {
            case LIST:
                return CommentBean.class;
        }
        return null;
    }

    @Override
    public Map<String, Object> getParams() {
        switch (type) {
            case ADD:
                addParams("topicid", getTopicId());
                // A new top-level comment sends commid 0, while COMM_REPLAY sends the stored id;
                // for example, id 42 gives commid=42.
                addParams("commid", 0);
                addParams("content", getContent());
                break;
            case DELETE:
                addParams("commid", getId());
                addParams("type", "del");
                break;
            case LIST:
                addParams("topicid", getTopicId());
                addParams("page", getPage());
                break;
            case COMM_REPLAY:
                addParams("topicid", getTopicId());
                addParams("commid", getId());
                addParams("content", getContent());
                break;
        }
        return super.getParams();

    }

    public enum Type {
        ADD, DELETE, LIST, COMM_REPLAY
    }
}
