/*
 * Wrapper around one nullable TopicBannerEntity list, null until assigned.
 */
package com.quavivan.zhi.entity

class TopicBannerList {

    var list: List<TopicBannerEntity>? = null

}
