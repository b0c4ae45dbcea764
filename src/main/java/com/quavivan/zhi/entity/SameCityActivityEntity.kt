/*
 * Wrapper around one nullable ActivityBean list, null until assigned.
 */
package com.quavivan.zhi.entity

class SameCityActivityEntity {

    var list : List<ActivityBean>? = null
}
