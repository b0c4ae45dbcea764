/*
 * Wraps a nullable list of QuestionBean items, which stays null until something assigns it.
 */
package com.quavivan.zhi.entity

class QuestionList {
    var list: List<QuestionBean>? = null
}
