/*
 * Serializable topic model that also carries a user's profile fields. Most text fields are
 * nullable and start null, while rec_id, bianhao, record_id and path start empty, and toString
 * prints all 33 fields.
 */
package com.quavivan.zhi.entity

import java.io.Serializable

class TopicBean : Serializable {

    var id: String? = null
    var topic_host_id: String? = null
    var topic: String? = null
    /**
     * Kept as a nullable string, so callers must parse it before doing arithmetic.
     */
    var count: String? = null
    var topic_host_bianhao: String? = null
    var topic_host_nick_name: String? = null
    var image: String? = null

    var rec_id: String = ""
    var bianhao: String = ""

    var cate: Int = 0

    var record_id: String = ""

    var path: String = ""

    /**
     * Both default to 0, so an unset bean reads as not recommended and normal.
     */
    var recommend: Int = 0//推荐:1推荐,0不推荐
    var status: Int = 0//状态: 1 异常,0 正常
    var created: Long = 0

    var ext: Ext? = null

    var zy: String? = null//专业
    var xl: String? = null//学历
    var xjd: String? = null//小结点
    var vip_level: Int = 0//VIP等级
    var vip_cate: Int = 0//VIP分类
    var sg: String? = null//身高
    var sex: String? = null//性别
    var nick_name: String? = null//用户昵称
    var nick_img: String? = null//头像
    var jg: String? = null//籍贯
    /**
     * This and the other flags below are strings, so compare against "1", not the Int 1.
     */
    var is_vip: String? = null//1:红名,0无
    var if_hava_rz: String? = null//是否认证
    var if_gz: String? = null//是否关注
    var grzp: String? = null//个人照片
    var distance: String? = null//距离
    var company_certification: Int = 0//是否走官方注册
    var chusheng: String? = null//出生时间

    /**
     * Builds the text by hand: rec_id, bianhao, record_id and path are wrapped in quotes, nullable
     * fields print unquoted, so a missing value shows as null, and ext prints through its own
     * toString.
     */
    override fun toString(): String {
        return "TopicBean(id=$id, topic_host_id=$topic_host_id, topic=$topic, count=$count, topic_host_bianhao=$topic_host_bianhao, topic_host_nick_name=$topic_host_nick_name, image=$image, rec_id='$rec_id', bianhao='$bianhao', cate=$cate, record_id='$record_id', path='$path', recommend=$recommend, status=$status, created=$created, ext=$ext, zy=$zy, xl=$xl, xjd=$xjd, vip_level=$vip_level, vip_cate=$vip_cate, sg=$sg, sex=$sex, nick_name=$nick_name, nick_img=$nick_img, jg=$jg, is_vip=$is_vip, if_hava_rz=$if_hava_rz, if_gz=$if_gz, grzp=$grzp, distance=$distance, company_certification=$company_certification, chusheng=$chusheng)"
    }
}
