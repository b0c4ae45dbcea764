/*
 * Groups the my_rank and today_sign counters with a nullable list of SignRank rows.
 */
package com.quavivan.zhi.entity

class SignRankList {

    var my_rank: Int = 0

    var today_sign: Int = 0

    var list: List<SignRank>? = null

}
