/*
 * Container for a nullable list of AnswerDetailsBean items, null until set.
 */
package com.quavivan.zhi.entity

/**
 * 问答详情
 */
class AnswerDetailsList {

    var list : List<AnswerDetailsBean>? = null
}
