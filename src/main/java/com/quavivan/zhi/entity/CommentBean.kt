/*
 * Wraps CommentEntity items, and getList turns an unset or null list into an empty one.
 */
package com.quavivan.zhi.entity

class CommentBean {

    private var list: List<CommentEntity>? = null
    fun getList(): List<CommentEntity> {
        if (list == null) {
            list = emptyList()
        }
        return list!!
    }

    /**
     * Null is accepted here; the next getList call stores an empty list in its place and returns
     * it.
     */
    fun setList(list: List<CommentEntity>?) {
        this.list = list
    }

}
