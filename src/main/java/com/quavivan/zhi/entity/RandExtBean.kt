/*
 * Serializable bundle of bianhao, nickname and image strings with nullable RandTopicBean and
 * ImageBean lists.
 */
package com.quavivan.zhi.entity

import java.io.Serializable

class RandExtBean : Serializable {

    var bianhao: String = ""
    var nick_name: String = ""
    var nick_img: String = ""

    var topics: List<RandTopicBean>? = null

    var imgs: List<ImageBean>? = null

    override fun toString(): String {
        // Lists print through each element's toString, so RandTopicBean's override appears inline
        // and null lists print as null.
        return "RandExtBean(bianhao='$bianhao', nick_name='$nick_name', nick_img='$nick_img', topics=$topics, imgs=$imgs)"
    }
}
