/*
 * Requests one page of the illegal list at 20 items per page, parsed into ViolationListBean;
 * reassigning page later leaves the params from init unchanged.
 */
package com.quavivan.zhi.net.req

import com.quavivan.zhi.entity.ViolationListBean

class IllegalReq(var page:Int) : BaseRequest() {
    init {
        addParams("page", page)
        addParams("limit", 20)
    }
    override fun getApi(): String {
        return "user/illegal_list"
    }

    override fun getResponseClazz(): Class<*> {
        return ViolationListBean::class.java
    }
}
