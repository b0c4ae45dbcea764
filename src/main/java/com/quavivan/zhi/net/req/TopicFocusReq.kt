/*
 * Sends topic_query to topic/focus_host and names no response class; the param is fixed when the
 * instance is built.
 */
package com.quavivan.zhi.net.req

//关注取消关注话题
class TopicFocusReq(var topic_query : String) : BaseRequest() {
    init{
        addParams("topic_query",topic_query)
    }
    override fun getApi(): String {
        return "topic/focus_host"
    }

    override fun getResponseClazz(): Class<*>? {
        return null
    }
}
