/*
 * Wraps a nullable list of HostTypeBean items, null until set.
 */
package com.quavivan.zhi.entity

class HostTypeList {
    var list: List<HostTypeBean>? = null
}
