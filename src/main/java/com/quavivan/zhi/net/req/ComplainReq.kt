/*
 * Forwards every entry of the caller's map as params to user/complain, and names no response
 * class.
 */
package com.quavivan.zhi.net.req

class ComplainReq(param : Map<String,Any>) : BaseRequest() {
    init {
        addParams(param)
    }
    override fun getApi(): String {
        return "user/complain"
    }

    override fun getResponseClazz(): Class<*>? {
        return null
    }
}
