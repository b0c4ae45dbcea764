/*
 * Wraps a nullable list of IssueEntity items, which stays null until something assigns it.
 */
package com.quavivan.zhi.entity

class IssueListEntity {
    var list: List<IssueEntity>? = null
}
