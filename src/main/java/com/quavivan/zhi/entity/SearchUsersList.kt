/*
 * Holds two nullable UserEntity lists, list and user, null by default.
 */
package com.quavivan.zhi.entity

class SearchUsersList {

    var list : List<UserEntity>? = null
    var user : List<UserEntity>? = null
}
