/*
 * Flat topic holder; datetime is a Long, and every other number is an inferred Int.
 */
package com.quavivan.zhi.entity

class TopicInfoBean {
    var datetime: Long = 0
    var descript = ""
    var topic = ""
    var focus_num = 0
    var id = 0
    var topic_host_bianhao = 0
    var volume = 0
    var img = ""
    var focus_status = 0
}
