/*
 * Wrapper holding a list of ActivityVerifyBean entries, which stays null until assigned.
 */
package com.quavivan.zhi.entity

class VerifyListEntity {
    var list: List<ActivityVerifyBean>? = null
}
