/*
 * One ranking row: a rank number, a user and a focus status coded by the companion constants.
 */
package com.quavivan.zhi.entity

class SignRank {

    companion object {
        //未关注
        const val UNFOCUSED = 0
        //我关注别人
        const val FOCUSED_OTHER = 1
        //互相关注
        const val FOCUSED_EACH_OTHER = 2
        //他关注我
        const val OTHER_FOCUS_ME = 3
    }

    var rank: Int = 0
    var user: User? = null

    /**
     * Defaults to -1, which matches none of the constants.
     */
    var focusStatus: Int = -1
}
