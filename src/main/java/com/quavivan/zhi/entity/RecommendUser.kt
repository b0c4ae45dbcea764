/*
 * Serializable recommendation holding integer ids and cate, a reason string, a nullable User and a
 * nullable tags list.
 */
package com.quavivan.zhi.entity

import java.io.Serializable

class RecommendUser : Serializable {

    var id: Int = 0
    var bianhao: Int = 0
    var df_bh: Int = 0
    var cate: Int = 0
    var reason: String = ""
    var user_info: User? = null
    var tags: List<Tags>? = null
}
