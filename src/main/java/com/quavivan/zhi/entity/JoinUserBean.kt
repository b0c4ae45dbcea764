/*
 * Serializable record of one joined user: bianhao, image, nickname and sex strings plus an integer
 * join_status that defaults to zero.
 */
package com.quavivan.zhi.entity

import java.io.Serializable

class JoinUserBean : Serializable {

    var bianhao: String = ""
    var nick_img: String = ""
    var join_status: Int = 0

    var nick_name: String = ""
    var sex: String = ""
}
