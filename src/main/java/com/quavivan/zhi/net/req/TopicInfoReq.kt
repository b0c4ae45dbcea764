/*
 * Fetches info on one topic from topic/host_info, sending it as topic_query and parsing the reply
 * as TopicInfoEntity.
 */
package com.quavivan.zhi.net.req

import com.quavivan.zhi.entity.TopicInfoEntity

class TopicInfoReq(var topic : String) : BaseRequest() {
    init{
        addParams("topic_query",topic)
    }

    override fun getApi(): String {
        return "topic/host_info"
    }

    override fun getResponseClazz(): Class<*> {
        return TopicInfoEntity::class.java
    }

}
