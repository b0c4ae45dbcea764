/*
 * Serializable and read-only from outside: id and sore_id have private setters, and the three
 * strings are vals.
 */
package com.quavivan.zhi.entity

import java.io.Serializable

class Tags : Serializable {

    var id: Int = 0
        private set
    var sore_id: Int = 0
        private set

    val image: String = ""
    val name: String = ""
    val sore_name: String = ""


    override fun toString(): String {
        return super.toString()
    }
}
