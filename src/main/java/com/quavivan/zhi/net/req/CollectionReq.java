/*
 * Adds a topic to, or removes it from, the collection: the boolean becomes type add or del, so
 * true with id 5 sends topicid=5 and type=add.
 */
package com.quavivan.zhi.net.req;

public class CollectionReq extends BaseRequest {
    public CollectionReq(String topicId, boolean isColletion) {
        addParams("topicid", topicId);
        addParams("type", isColletion ? "add" : "del");
    }

    @Override
    public String getApi() {
        return "topic/topic_collection";
    }

    @Override
    public Class getResponseClazz() {
        return null;
    }
}
