/*
 * Requests recent topic images for one df_bh from topic/topic_images, parsed as RecentImgList; a
 * null bh is passed to addParams as it is.
 */
package com.quavivan.zhi.net.req

import com.quavivan.zhi.entity.RecentImgList

class RecentImgReq(var bh : String?) : BaseRequest() {
    init{
        addParams("df_bh",bh)
    }
    override fun getApi(): String {
        return "topic/topic_images"
    }

    override fun getResponseClazz(): Class<*> {
        return RecentImgList::class.java
    }


}
