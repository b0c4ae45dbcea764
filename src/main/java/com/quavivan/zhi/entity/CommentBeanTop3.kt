/*
 * Serializable mutable record of one comment: ids, author name and image, type, text, reply
 * target, timestamp and like count.
 */
package com.quavivan.zhi.entity

import java.io.Serializable

class CommentBeanTop3 : Serializable {

    var id: Int = 0
    var created: String = ""
    var nick_name: String = ""
    var nick_img: String = ""
    var type_id: Int = 0
    var type: String = ""
    var content: String = ""
    var reply_bianhao: Int = 0
    var datetime: Long = 0
    var user_com_like: Int = 0
    var pid: Int = 0
    var bianhao: Int = 0

    /**
     * Prints only content, nick_name and nick_img; content "hi" with the other two empty gives
     * CommentBeanTop3( content='hi', nick_name='', nick_img='', ).
     */
    override fun toString(): String {
        return "CommentBeanTop3( content='" + content + '\'' + ", nick_name='" + nick_name + '\'' + ", nick_img='" + nick_img + '\'' + ", )"
    }
}
