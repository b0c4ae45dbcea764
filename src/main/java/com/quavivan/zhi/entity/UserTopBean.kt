/*
 * Describes one user shown in a top list, with profile strings, verification and VIP fields, and a
 * selected flag for list selection. Every string starts empty and selected starts true, so a new
 * entry counts as chosen until it is cleared.
 */
package com.quavivan.zhi.entity

import com.alibaba.fastjson.annotation.JSONField

class UserTopBean {

    var chusheng: String = ""
    var distance: String = ""
    var jg: String = ""
    var type: String = ""
    var nick_name: String = ""
    var nick_img: String = ""
    var nick_sign: String = ""
    var if_gz: String = ""
    var if_hava_rz: String = ""  //0--是未认证，1--是已认证，2--是人工审核，3--审核失败
    var position: String = ""
    /**
     * fastjson reads and writes this property under the JSON key is_vip rather than if_vip.
     */
    @JSONField(name = "is_vip")
    var if_vip: String = ""  //返回是否为vip N--不是 Y -是
    var vip_cate: Int = 0 //0 --普通用户 1--黄钻 2--紫钻 3--蓝钻 4--绿钻 5--红钻 6--黑钻
    var company_certification:Int=0
     var vip_level: Int=0
    var sex: String = ""

    var bianhao: String = ""

    var selected: Boolean = true

    override fun toString(): String {
        return "UserTopBean(chusheng='$chusheng', distance='$distance', jg='$jg', type='$type', nick_name='$nick_name', nick_img='$nick_img', nick_sign='$nick_sign', if_gz='$if_gz', if_hava_rz='$if_hava_rz', position='$position', if_vip='$if_vip', vip_cate=$vip_cate, company_certification=$company_certification, vip_level=$vip_level, sex='$sex', selected=$selected)"
    }
}
