/*
 * Describes one posted item: author id, mentioned users, counts, images, topics, text, video and
 * address, with ext carrying the author's display data and interaction data. Nullable lists start
 * null and strings start empty.
 */
package com.quavivan.zhi.entity

import java.io.Serializable

class UserTopicBean : Serializable{
    var id: String = ""    //动态id
    var bianhao: String = ""  //用户id
    var at_all: List<User>? = null
    var collection: Int = 0  //收藏数
    var comment: Int = 0   //评论数
    var datetime: Long = 0
    var ext: UserTopicExt? = null  //用户信息
    var imgs: List<AlbumEntity>? = null   //用户发表的图片

    var qz: Int = 0   //圈子id

    var like: Int = 0     //是否点赞

    var topic_like: Int = 0
    var topics: List<IssueEntity>? = null
    var content:String=""
    var video : String = ""
    var address: String = ""
    var if_sh:String=""  //是否所审核(0是未审核，1是审核通过）
    var if_tj:String=""  //是否推荐
}
