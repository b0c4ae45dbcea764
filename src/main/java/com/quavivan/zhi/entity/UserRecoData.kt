/*
 * Serializable wrapper whose list of UserRecoBean entries stays null until assigned.
 */
package com.quavivan.zhi.entity

import java.io.Serializable

class UserRecoData : Serializable{
    var list: List<UserRecoBean>? = null

    override fun toString(): String {
        return "UserRecoData(list=$list)"
    }
}
