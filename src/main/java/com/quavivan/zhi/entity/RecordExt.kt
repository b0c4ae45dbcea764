/*
 * Serializable extra data for Record.ext: a top-comment bean plus three strings defaulting to
 * empty.
 */
package com.quavivan.zhi.entity

import java.io.Serializable

class RecordExt : Serializable {

    var comm_top3: CommentBeanTop? = null

    var if_like: String = ""
    var if_collection: String = ""
    var if_comm: String = ""
}
