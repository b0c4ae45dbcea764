/*
 * Container for a nullable list of ArticleEntity items, null until set.
 */
package com.quavivan.zhi.entity

class ArticleList {
    var list: List<ArticleEntity>? = null
}
