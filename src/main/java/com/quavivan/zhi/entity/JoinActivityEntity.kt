/*
 * Carries a single join_id string, which is empty by default when nothing sets it.
 */
package com.quavivan.zhi.entity

class JoinActivityEntity {

    var join_id: String = ""
}
