/*
 * Holds the nullable string list that IllegalReq's response is parsed into.
 */
package com.quavivan.zhi.entity

class ViolationListBean{
    var list : List<String>? = null
}
