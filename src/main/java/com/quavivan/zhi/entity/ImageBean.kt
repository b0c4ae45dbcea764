/*
 * Serializable pair of img and key strings; toString prints both, so img a and key b give
 * ImageBean(img='a', key='b').
 */
package com.quavivan.zhi.entity

import java.io.Serializable

class ImageBean : Serializable {

    var img: String = ""
    var key: String = ""

    override fun toString(): String {
        return "ImageBean(img='$img', key='$key')"
    }
}
