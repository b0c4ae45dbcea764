/*
 * Mutable record for one sign-up to an activity, holding applicant details, payment and sign
 * status, and the applicant's profile flags.
 */
package com.quavivan.zhi.entity

import com.alibaba.fastjson.annotation.JSONField

class ActivityVerifyBean {
    var id = ""
    var bianhao = ""
    var activity_id = ""
    var gender = ""
    var brief = ""
    var mobile = ""
    var pay_money = ""
    var pay_status = 0 // 支付状态
    var sign_status = 0
    var created = ""
    var nick_name = ""
    var nick_img = ""
    var vip_cate = 0
    var vip_level = 0
    var status = 0
    var company_certification = 0
    /**
     * Fastjson maps this property to the JSON key is_vip.
     */
    @JSONField(name ="is_vip")
    var if_vip = ""
    var if_hava_rz = ""
}
