/*
 * Pairs a nullable list of MatchBean entries with an integer match_success that defaults to zero.
 */
package com.quavivan.zhi.entity

class MatchList {
    var list: List<MatchBean>? = null

    var match_success: Int = 0
}
