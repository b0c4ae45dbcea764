/*
 * Holds a nullable list of YouZhiEntity items, which stays null until assigned.
 */
package com.quavivan.zhi.entity

import com.quavivan.zhi.net.req.YouZhiEntity

class ZhiYouList {
    var list: List<YouZhiEntity>? = null
}
