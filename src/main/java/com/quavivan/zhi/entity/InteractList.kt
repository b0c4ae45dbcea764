/*
 * Wraps a nullable list of InteractEntity items, which stays null until something assigns it.
 */
package com.quavivan.zhi.entity

class InteractList {
    var list: List<InteractEntity>? = null
}
