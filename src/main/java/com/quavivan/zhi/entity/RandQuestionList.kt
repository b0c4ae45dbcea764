/*
 * Wraps a nullable list of RandQuestionEntity items, which stays null until something assigns it.
 */
package com.quavivan.zhi.entity

class RandQuestionList {

    var list: List<RandQuestionEntity>? = null
}
