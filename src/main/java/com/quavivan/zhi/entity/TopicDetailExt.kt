/*
 * Serializable holder of counts and flags for a topic detail; each field defaults to 0 or "", so
 * an unset value is never null.
 */
package com.quavivan.zhi.entity

import java.io.Serializable

class TopicDetailExt : Serializable {
    var nick_name: String = ""
    var nick_img: String = ""
    var like_nick: Int = 0
    var if_gz: Int = 0
    var if_hava_rz: String = ""
    var company_certification = 0
    var like_count: Int = 0
    var collection_count: Int = 0
    var comm_count: Int = 0
    var topic_if_like: String = ""
    var topic_if_collection: String = ""
    var topic_if_comm: String = ""
}
