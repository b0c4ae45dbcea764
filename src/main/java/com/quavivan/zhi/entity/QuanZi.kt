/*
 * Serializable pairing of a nullable Info record with a nullable list of nick_images strings.
 */
package com.quavivan.zhi.entity

import java.io.Serializable

class QuanZi : Serializable {

    var info: Info? = null
    var nick_images: List<String>? = null
}
