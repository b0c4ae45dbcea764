/*
 * Serializable holder of one record's text fields plus sort and view integers, each defaulting to
 * an empty string or zero.
 */
package com.quavivan.zhi.entity

import java.io.Serializable

class Info : Serializable {
    var id: String = ""
    var bianhao: String = ""

    var name: String = ""
    var intro: String = ""
    var avatar: String = ""
    var bg_image: String = ""
    var icon: String = ""
    var sort: Int = 0
    var view: Int = 0

    override fun toString(): String {
        // Prints every field in declaration order, quoting the string values.
        return "Info(id='$id', bianhao='$bianhao', name='$name', intro='$intro', avatar='$avatar', bg_image='$bg_image', icon='$icon', sort=$sort, view=$view)"
    }
}
