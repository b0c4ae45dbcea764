/*
 * Serializable wrapper for a nullable TopicBean list, which stays null until assigned.
 */
package com.quavivan.zhi.entity

import java.io.Serializable

class TopicList : Serializable {
    var list: List<TopicBean>? = null
}
