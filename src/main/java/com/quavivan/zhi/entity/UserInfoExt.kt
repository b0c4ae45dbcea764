/*
 * Serializable holder for the grzp list of strings, which stays null until set.
 */
package com.quavivan.zhi.entity

import java.io.Serializable

class UserInfoExt : Serializable{

    var grzp: List<String>? = null
}
