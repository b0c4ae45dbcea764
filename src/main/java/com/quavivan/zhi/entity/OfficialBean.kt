/*
 * One official listing: string details, Int counters and price, two Long time values and a
 * nullable photos list.
 */
package com.quavivan.zhi.entity

class OfficialBean {

    var like_num: Int = 0
    var photos: List<String>? = null

    var id: String = ""
    var bianhao: String = ""
    var goods_id: String = ""
    /**
     * start_time and created are Long, unlike the Int counters, so values beyond the Int range
     * fit.
     */
    var start_time: Long = 0
    var created: Long = 0
    var status: Int = 0
    var title: String = ""
    var content: String = ""
    var city: String = ""
    var address: String = ""
    var price: Int = 0
    var member_num: Int = 0
    var official_recommend: Int = 0

}
