/*
 * Wraps a nullable list of RecommendTopicEntity items, which stays null until something assigns
 * it.
 */
package com.quavivan.zhi.entity

class RecommendTopicList {
    var list: List<RecommendTopicEntity>? = null
}
