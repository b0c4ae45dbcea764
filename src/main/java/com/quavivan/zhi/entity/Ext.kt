/*
 * Serializable bundle of an optional Record, an optional User and a nullable RandExtBean list.
 */
package com.quavivan.zhi.entity

import java.io.Serializable

class Ext : Serializable {
    var record: Record? = null
    var user: User? = null
    
    var ext: List<RandExtBean>? = null

    /**
     * Builds its text from each part's own toString, and null parts print as null.
     */
    override fun toString(): String {
        return "Ext(record=$record, user=$user, ext=$ext)"
    }


}
