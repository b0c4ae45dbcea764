/*
 * Topic record whose id and topic-host number fields are Int, while the name and text fields stay
 * strings.
 */
package com.quavivan.zhi.entity

class RecommendTopicEntity {

    var id: Int = 0
    var topic: String = ""
    var descript: String = ""
    var img: String = ""
    var topic_host_bianhao: Int = 0
    var topic_host_id: Int = 0
    var topic_host_nick_name: String = ""
}
