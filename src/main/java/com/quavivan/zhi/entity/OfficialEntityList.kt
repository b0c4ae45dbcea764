/*
 * Wraps a nullable list of OfficialEntity items, which stays null until something assigns it.
 */
package com.quavivan.zhi.entity

class OfficialEntityList {

    var list: List<OfficialEntity>? = null
}
