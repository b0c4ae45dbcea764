/*
 * Requests one page of tags from perfect/tag/alls with a fixed limit of 10 per page, and parses
 * the reply as AllTagEntity.
 */
package com.quavivan.zhi.net.req

import com.quavivan.zhi.entity.AllTagEntity

class AllTagReq(page:Int) : BaseRequest() {
    init {
        addParams("page", page)
        addParams("limit", 10)
    }
    override fun getApi(): String {
        return "perfect/tag/alls"
    }

    override fun getResponseClazz(): Class<*> {
        return AllTagEntity::class.java
    }
}
