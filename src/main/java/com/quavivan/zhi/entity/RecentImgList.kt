/*
 * Wraps a nullable list of RecentImgBean items, which stays null until something assigns it.
 */
package com.quavivan.zhi.entity

class RecentImgList {
    var list: List<RecentImgBean>? = null
}
