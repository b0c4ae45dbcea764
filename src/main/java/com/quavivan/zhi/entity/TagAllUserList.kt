/*
 * Wrapper around one nullable TagAllUserBean list, null until assigned.
 */
package com.quavivan.zhi.entity

class TagAllUserList {

    var list : List<TagAllUserBean>? = null
}
