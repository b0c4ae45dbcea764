/*
 * Requests one page of a topic's list from topic/topic_list, 10 items per page, with a sort value,
 * parsed as TopicDetailListEntity.
 */
package com.quavivan.zhi.net.req

import com.quavivan.zhi.entity.TopicDetailListEntity

class TopicListReq(var topic: String, var page: Int, sort: Int) : BaseRequest() {
    init {
        addParams("topic_query", topic)
        addParams("page", page)
        addParams("limit", 10)
        // sort is a plain constructor parameter, so unlike topic and page it is not kept on the
        // instance.
        addParams("sort", sort)
    }

    override fun getApi(): String {
        return "topic/topic_list"
    }

    override fun getResponseClazz(): Class<*> {
        return TopicDetailListEntity::class.java
    }
}
