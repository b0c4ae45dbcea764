/*
 * Describes one recommended user entry: record ids, status and recommend flags, a Long created
 * value, an optional Ext, and profile strings such as nick_name and distance. Most profile strings
 * are nullable and start null, while ids default to empty strings and numeric flags to zero. Here
 * grzp is a single nullable String, unlike the list of strings in UserInfoExt.
 */
package com.quavivan.zhi.entity

import java.io.Serializable

class UserRecoBean : Serializable{
    var rec_id: String = ""
    var bianhao: String = ""
    var cate: Int = 0
    var record_id: String = ""
    var path: String = ""
    var recommend: Int = 0
    var status: Int = 0
    var created: Long = 0
    var ext: Ext?=null
    var zy: String? = null
    var xl: String? = null
    var xjd: String? = null
    var vip_level: Int=0
    var vip_cate: Int=0
    var sg: String? = null
    var sex: String? = null
    var nick_name: String? = null
    var nick_img: String? = null
    var jg:String?=null
    var is_vip: String? = null
    var if_hava_rz: String? = null
    var if_gz: String? = null
    var grzp: String? = null
  var distance:String?=null
    var company_certification:Int=0
    var chusheng: String? = null

    override fun toString(): String {
        return "UserRecoBean(rec_id='$rec_id', bianhao='$bianhao', cate=$cate, record_id='$record_id', path='$path', recommend=$recommend, status=$status, created=$created, ext=$ext, zy=$zy, xl=$xl, xjd=$xjd, vip_level=$vip_level, vip_cate=$vip_cate, sg=$sg, sex=$sex, nick_name=$nick_name, nick_img=$nick_img, jg=$jg, is_vip=$is_vip, if_hava_rz=$if_hava_rz, if_gz=$if_gz, grzp=$grzp, distance=$distance, company_certification=$company_certification, chusheng=$chusheng)"
    }


}
