/*
 * One image entry: an image string, an integer cate defaulting to zero, and a record_id string.
 */
package com.quavivan.zhi.entity

class RecentImgBean {

    var image: String = ""
    var cate: Int = 0
    var record_id: String = ""
}
