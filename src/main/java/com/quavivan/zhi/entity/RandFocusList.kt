/*
 * Wraps a nullable list of User entries, which stays null until something assigns it.
 */
package com.quavivan.zhi.entity

class RandFocusList {
    var list: List<User>? = null
}
