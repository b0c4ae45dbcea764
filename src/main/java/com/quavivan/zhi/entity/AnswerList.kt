/*
 * Container for a nullable list of AnswerBean items, null until set.
 */
package com.quavivan.zhi.entity

class AnswerList {
    var list: List<AnswerBean>? = null
}
