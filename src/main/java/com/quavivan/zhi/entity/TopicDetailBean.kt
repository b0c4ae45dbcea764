/*
 * Serializable detail model holding record content, counters, images, mentioned users, a
 * TopicDetailExt, topics, a qz id and coordinates.
 */
package com.quavivan.zhi.entity

import java.io.Serializable

class TopicDetailBean : Serializable {

    var id: String = ""
    var bianhao: String = ""

    var content: String = ""//记录内容
    var video: String = ""

    var datetime: Long = 0//创建时间 时间戳
    var date: String = ""
    var title: String = ""
    var address: String = ""

    /**
     * These flags are strings, so test them against "1", not the Int 1.
     */
    var if_sh: String = ""//是否是我关注的人：0 否  1是
    var if_tj: String = ""//是否推荐：1是 0否

    var comment: Int = 0//评论数
    var like: Int = 0//点赞数
    var collection: Int = 0//收藏个数

    var imgs: List<AlbumEntity>? = null

    /**
     * Uses the same null-to-empty getter as Record.at_all, so reads never return null.
     */
    var at_all: List<User>? = null
        get() {
            if (field == null)
                field = emptyList<User>()
            return field
        }

    var ext: TopicDetailExt? = null

    var type : String = ""//类型 QZ圈子  ZT专场

    var topics: List<IssueEntity>? = null

    var qz: Int = 0//圈子id

    /**
     * Coordinates are strings that default to empty, so parse them before use and handle the empty
     * case.
     */
    var longitude: String = ""
    var latitude: String = ""
}
