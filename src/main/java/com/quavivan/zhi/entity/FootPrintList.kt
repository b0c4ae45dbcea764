/*
 * Wraps a nullable list of TopicEntity items, null until set.
 */
package com.quavivan.zhi.entity

class FootPrintList {
    var list: List<TopicEntity>? = null
}
