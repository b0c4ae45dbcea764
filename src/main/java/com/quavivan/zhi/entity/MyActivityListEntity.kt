/*
 * Wraps a nullable list of ActivityBean entries, which stays null until something assigns it.
 */
package com.quavivan.zhi.entity

class MyActivityListEntity {
    var list: List<ActivityBean>? = null
}
