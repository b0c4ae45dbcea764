/*
 * Pairs one nullable OfficialBean with a nullable list of JoinUserBean records, both null until
 * assigned.
 */
package com.quavivan.zhi.entity

class OfficialEntity {

    var official: OfficialBean? = null
    var join_user: List<JoinUserBean>? = null
}
