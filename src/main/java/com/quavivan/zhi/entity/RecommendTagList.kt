/*
 * Wraps a nullable list of RecommendTagBean items, which stays null until something assigns it.
 */
package com.quavivan.zhi.entity

class RecommendTagList {

    var list: List<RecommendTagBean>? = null
}
