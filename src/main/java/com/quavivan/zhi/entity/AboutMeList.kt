/*
 * Wraps a nullable list of AboutMe entries; it stays null until assigned.
 */
package com.quavivan.zhi.entity

class AboutMeList {
    var list: List<AboutMe>? = null
}
