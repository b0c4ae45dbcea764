/*
 * Enum of three modes whose ordinals are 0, 1 and 2 in the listed order, so reordering the
 * constants changes those ordinals.
 */
package com.quavivan.zhi.entity

enum class MakeFriendsType {
    NEARBY, RECOMMEND, LATEST
}
