/*
 * Holds one user's profile as mutable Serializable properties: activity counts, verification and
 * settings flags, identity fields, the nested User and DemandEntity, and the identification and
 * tag lists. A new instance starts with empty strings and zeros, while the lists and nested
 * objects start null, so code reading them must null-check. toString renders the fields as
 * name=value pairs for logging.
 */
package com.quavivan.zhi.entity

import java.io.Serializable

class UserInfoEntity : Serializable{
    var ask_count: String = ""
    var token: String = ""
    var befocus: Int = 0
    var diary_count: Int = 0
    var dynamics: Int = 0
    var focus: Int = 0
    var if_hava_rz: String = ""  //0--未认证 1已认证 2--任人官方审核 3审核失败
    var identification_list: List<Identification>? = null
    var company_certification:Int=0//企业认证
    var bind_wechat:Int=0//微信号是否绑定
    var company_name: Int=0
    var school_name: Int=0
    var chat_setting:Int=0  //私聊设置
    var share_setting:Int = 0 //动态分享设置
    var if_hava_sign: String = ""
    var images_count: Int = 0
    var nick_rz: Int = 0
    var pipei: DemandEntity? = null
    var topic_count: Int = 0
    var user: User? = null
    var if_gz: String = ""
    var reg_days: String = ""
    var real_name: String = ""
    var idcard: String = ""
    var newuser:String=""
    var view_count: Int = 0
    var if_make_friend:Int=0
    var tags: List<com.quavivan.zhi.entity.Tags>? = null

    /**
     * String fields are wrapped in single quotes, and nested objects and lists print through their
     * own toString, so an unset list shows as null.
     */
    override fun toString(): String {
        return "UserInfoEntity(ask_count='$ask_count', token='$token', befocus=$befocus, diary_count=$diary_count, dynamics=$dynamics, focus=$focus, if_hava_rz='$if_hava_rz', identification_list=$identification_list, company_certification=$company_certification, bind_wechat=$bind_wechat, company_name=$company_name, school_name=$school_name, chat_setting=$chat_setting, share_setting=$share_setting, if_hava_sign='$if_hava_sign', images_count=$images_count, nick_rz=$nick_rz, pipei=$pipei, topic_count=$topic_count, user=$user, if_gz='$if_gz', reg_days='$reg_days', real_name='$real_name', idcard='$idcard', view_count=$view_count, if_make_friend=$if_make_friend, tags=$tags)"
    }
}
