/*
 * Wraps a nullable list of MallBean items, which stays null until something assigns it.
 */
package com.quavivan.zhi.entity

class MallBeanList {

    var list: List<MallBean>? = null

}
