/*
 * Wrapper holding a list of UserTopBean entries, which stays null until assigned.
 */
package com.quavivan.zhi.entity

class UserTopList {
    var list: List<UserTopBean>? = null
}
