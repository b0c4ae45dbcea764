/*
 * Holds two nullable TopicEntity lists, diary and topic, null by default.
 */
package com.quavivan.zhi.entity

class SearchRecordList {

    var diary: List<TopicEntity>? = null
    var topic: List<TopicEntity>? = null
}
