/*
 * Holds the author's display data and the viewer's interaction with a post. Counts are Ints, while
 * the collect, like and comment flags are the strings 1 or 0.
 */
package com.quavivan.zhi.entity

import java.io.Serializable

class UserTopicExt : Serializable {

   var  nick_img: String = ""
    var nick_name: String = ""
     var  if_gz: String = ""   //是否关注
    var like_nick: Int = 0
    var like_count: Int = 0  //点赞数量
    var collection_count: Int = 0  //收藏数量
    var comm_count: Int = 0    //评论数量
    var topic_if_collection:String=""//是否收藏1代表收藏0代表没有收藏
    var topic_if_like:String=""//是否点赞1代表点赞0代表没有点赞
    var topic_if_comm:String=""//是否评论1代表评论0代表没有评论

}
