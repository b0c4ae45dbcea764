/*
 * Fetches hot topics from topic/hot_host without adding params, and parses the reply as
 * IssueListEntity.
 */
package com.quavivan.zhi.net.req

import com.quavivan.zhi.entity.IssueListEntity

class HotTopicReq : BaseRequest() {
    override fun getApi(): String {
        return "topic/hot_host"
    }

    override fun getResponseClazz(): Class<*> {
        return IssueListEntity::class.java
    }

}
