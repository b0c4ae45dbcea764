/*
 * Asks info/focus_status about one df_bh and parses the reply as FocusStatusBean; reassigning
 * df_bh later leaves the param added in init unchanged.
 */
package com.quavivan.zhi.net.req

import com.quavivan.zhi.entity.FocusStatusBean

class FocusStatusReq(var df_bh: String) : BaseRequest() {
    init {
        addParams("df_bh", df_bh)
    }

    override fun getApi(): String {
        return "info/focus_status"
    }

    override fun getResponseClazz(): Class<*> {
        return FocusStatusBean::class.java
    }

}
