/*
 * Nullable UserRecoBean list, and toString prints either null or the list's elements.
 */
package com.quavivan.zhi.entity

class UserEveryList {

    var list: List<UserRecoBean>? = null
    override fun toString(): String {
        return "UserEveryList(list=$list)"
    }
}
