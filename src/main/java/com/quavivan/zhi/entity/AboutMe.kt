/*
 * Plain mutable entry with title and content text, an integer category and a nullable list of
 * image strings.
 */
package com.quavivan.zhi.entity

class AboutMe {
    var title: String = ""
    var content: String = ""
    var cate: Int = 0
    var images: List<String>? = null
}
