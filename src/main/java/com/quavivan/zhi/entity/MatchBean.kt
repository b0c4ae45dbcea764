/*
 * One match candidate: an integer company_certification plus string profile fields and a grzp
 * string list.
 */
package com.quavivan.zhi.entity

class MatchBean {

    var company_certification: Int = 0

    var bianhao: String = ""
    var chusheng: String = ""
    var jg: String = ""
    var nick_img: String = ""
    var nick_name: String = ""
    var nick_sign: String = ""
    var rec_id: String = ""
    var sex: String = ""
    var vip: String = ""
    /**
     * vip and vip_level are strings here, so numeric comparison needs conversion first.
     */
    var vip_level: String = ""
    var if_hava_rz: String = ""
    /**
     * Null rather than empty until assigned, so readers must check before iterating.
     */
    var grzp: List<String>? = null
}
