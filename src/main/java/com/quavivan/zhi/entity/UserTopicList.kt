/*
 * Wrapper holding a list of UserTopicBean entries, which stays null until assigned.
 */
package com.quavivan.zhi.entity

class UserTopicList {
    var list: List<UserTopicBean>? = null
}
