/*
 * Serializable mutable record for one activity listing: ids, text, city and address, price, start
 * time, counts, and the poster's profile and status flags.
 */
package com.quavivan.zhi.entity

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

class ActivityBean : Serializable {
    var id = ""
    var bianhao = ""
    var goods_id = ""
    var title = ""
    var content = ""
    var city = ""
    var address = ""
    var price = 0
    var photos: List<String>? = null
    var start_time = ""
    var member_num = ""
    var like_num = ""
    var sign_status = 0
    var join_status = 0
    var nick_name = ""
    var nick_img = ""
    var vip_cate = 0
    var vip_level = 0
    var status = 0
    var company_certification = 0
    var official_recommend = 0
    var isShow = 0
    /**
     * Fastjson reads and writes this property under the JSON key is_vip, not if_vip.
     */
    @JSONField(name = "is_vip")
    var if_vip = ""
    var if_hava_rz = ""
    /**
     * Only delegates to Any.toString, so the result shows the class name and hash, not the fields.
     */
    override fun toString(): String {
        return super.toString()
    }
}
