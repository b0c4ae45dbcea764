/*
 * Serializable id and topic string pair, whose toString prints both values quoted.
 */
package com.quavivan.zhi.entity

import java.io.Serializable

class RandTopicBean : Serializable {

    var id: String = ""
    var topic: String = ""

    override fun toString(): String {
        return "RandTopicBean(id='$id', topic='$topic')"
    }
}
