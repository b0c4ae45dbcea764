/*
 * Sends a diary id and a type string as params to diary/diary_like, and names no response class.
 */
package com.quavivan.zhi.net.req

class DiaryLikeReq(diaryId : String, type : String) : BaseRequest() {
    init {
        addParams("diaryid",diaryId)
        addParams("type",type)
    }
    override fun getApi(): String {
        return "diary/diary_like"
    }

    override fun getResponseClazz(): Class<*>? {
        return null
    }
}
