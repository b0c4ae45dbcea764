/*
 * Serializable user record whose scalar fields default to 0 or "" so they are never null, while
 * the photo list, ext and tags stay null until they are set. Its only logic is isFollow, which
 * reads is_gz, and a toString that prints the fields in one line.
 */
package com.quavivan.zhi.entity

import java.io.Serializable

class User : Serializable {
    /**
     * tag and count get an inferred Int type and come first in toString.
     */
    var tag = 0

    var count = 0

    var id: Int = 0
    var bianhao: String = ""
    var phone: String = ""
    var password: String = ""
    var sex: String = ""
    var nick_rz: Int = 0
    var chusheng: String = ""
    var zy: String = ""
    var hyzt: String = ""
    var xjd: String = ""
    var jg: String = ""
    var tz: String = ""
    var sg: String = ""
    var xl: String = ""
    var yx: String = ""
    var voice: String = ""
    var nx: String = ""
    var if_cf: String = ""
    var if_cy: String = ""
    var xz: String = ""
    var zwjs: String = ""
    var lybyq: String = ""
    var wxh: String = ""
    var grzp: List<String>? = null  //个人照片
    var is_vip: String = ""
    var vip_level: Int = 0 //会员级别
    var vip_cate: Int = 0
    var aiqing_dou: Int = 0 //爱情豆
    var points: String = ""
    var last_select: String = ""
    /**
     * Unlike if_cf, if_cy and if_tx, which are Strings, if_td is an Int because of its 0
     * initializer.
     */
    var if_td = 0
    var dj_type: String = ""
    var if_tx: String = ""
    var user_type: String = ""
    var channel: String = ""
    var nick_name: String = ""
    var nick_img: String = ""
    var nick_sign: String = ""
    var reg_time: Long = 0
    var login_time: Long = 0
    var ip: String = ""
    var status: Int = 0  //状态
    var like_num: Int = 0  //点赞次数
    var hide_visit_record: Int = 0 //是否隐掉访问记录
    var wechat_code: String = ""      //微信二维码
    var say_hello_setting: Int = 0  //一键打招呼
    var is_gz: Int = 0
    var if_hava_rz: String = ""
    var company_certification: Int = 0
    /**
     * Nested UserInfoExt, null until assigned, so readers must handle null.
     */
    var ext: UserInfoExt? = null
    var vip_end_time: Long = 0
    var last_login_address: String = ""
    var if_online: Int = 0 //是否在线
    var if_make_friend: Int = 0
    /**
     * Nullable Tags list, where null and an empty list are different states.
     */
    var tags: List<Tags>? = null

    /**
     * True only when is_gz is exactly 1, so 0, 2 or any other value reads as not followed.
     */
    fun isFollow(): Boolean {
        return 1 == is_gz
    }


    /**
     * Nested values such as grzp, ext and tags are printed through their own toString. A field
     * added to the class shows up here only if it is also added to this string; the password
     * never does, as this string goes to logs.
     */
    override fun toString(): String {
        // Strings are wrapped in single quotes and numbers are left bare, so an empty text field
        // prints as nick_name='' instead of vanishing.
        return "User(tag=$tag, count=$count, id=$id, bianhao='$bianhao', phone='$phone', sex='$sex', nick_rz=$nick_rz, chusheng='$chusheng', zy='$zy', hyzt='$hyzt', xjd='$xjd', jg='$jg', tz='$tz', sg='$sg', xl='$xl', yx='$yx', voice='$voice', nx='$nx', if_cf='$if_cf', xz='$xz', zwjs='$zwjs', lybyq='$lybyq', wxh='$wxh', grzp=$grzp, is_vip='$is_vip', vip_level=$vip_level, vip_cate=$vip_cate, aiqing_dou=$aiqing_dou, points='$points', last_select='$last_select', if_td=$if_td, dj_type='$dj_type', if_tx='$if_tx', user_type='$user_type', channel='$channel', nick_name='$nick_name', nick_img='$nick_img', nick_sign='$nick_sign', reg_time=$reg_time, login_time=$login_time, ip='$ip', status=$status, like_num=$like_num, hide_visit_record=$hide_visit_record, wechat_code='$wechat_code', say_hello_setting=$say_hello_setting, is_gz=$is_gz, if_hava_rz='$if_hava_rz', company_certification=$company_certification, ext=$ext, vip_end_time=$vip_end_time, last_login_address='$last_login_address', if_online=$if_online, if_make_friend=$if_make_friend, tags=$tags)"
    }


}
