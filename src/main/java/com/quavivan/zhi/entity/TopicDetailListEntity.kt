/*
 * Wraps a nullable TopicDetailBean list; null means none was set.
 */
package com.quavivan.zhi.entity

class TopicDetailListEntity {

    var list: List<TopicDetailBean>? = null
}
