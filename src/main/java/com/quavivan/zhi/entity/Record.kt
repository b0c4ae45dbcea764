/*
 * Mutable, serializable model of one record with counters, images, mentioned users, a RecordExt, a
 * QuanZi and topics; every field has a default, so a bare instance is usable.
 */
package com.quavivan.zhi.entity

import java.io.Serializable

class Record : Serializable {

    var id: String = ""
    var bianhao: String = ""
    var content: String = ""
    var video: String = ""
    var datetime: Long = 0//创建时间 时间戳
    var date: String = ""
    var mood: Int = 0//心情
    var power: Int = 0//能量
    var title: String = ""
    var site: String = ""
    var address: String = ""

    var collection: Int = 0//收藏数
    var comment: Int = 0//评论数
    var like: Int = 0//点赞数

    var imgs: List<AlbumEntity>? = null
    /**
     * The getter swaps a null for an empty list and stores it, so reads never return null, even
     * after null is assigned.
     */
    var at_all: List<User>? = null
        get() {
            if (field == null)
                field = emptyList<User>()
            return field
        }

    var ext: RecordExt? = null

    var quanzi: QuanZi? = null

    var topics: List<IssueEntity>? = null


    override fun toString(): String {
        return super.toString()
    }
}
