/*
 * Pairs a nullable msg string list with a nullable list of UserTopBean entries.
 */
package com.quavivan.zhi.entity

class RandUserEntity {

    var msg: List<String>? = null

    var list: List<UserTopBean>? = null
}
