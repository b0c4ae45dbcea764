/*
 * Serializable wrapper around a nullable list of CommentBeanTop3 comments.
 */
package com.quavivan.zhi.entity

import java.io.Serializable

class CommentBeanTop : Serializable {

    var list: List<CommentBeanTop3>? = null

}
