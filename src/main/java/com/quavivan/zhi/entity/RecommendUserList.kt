/*
 * Serializable wrapper of a nullable RecommendUser list, whose elements are themselves
 * Serializable.
 */
package com.quavivan.zhi.entity

import java.io.Serializable

class RecommendUserList : Serializable {
    var list: List<RecommendUser>? = null
}
