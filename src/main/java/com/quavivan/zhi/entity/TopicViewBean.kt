/*
 * Item for a multi-type list adapter: getItemType returns itemEntityType, which should be one of
 * the six companion constants, and a new item defaults to NEWS_CARD_ITEM.
 */
package com.quavivan.zhi.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

class TopicViewBean : MultiItemEntity {
    var itemEntityType: Int = NEWS_CARD_ITEM
    /**
     * Every payload field is nullable, and setting the type neither fills nor checks any of them.
     */
    var topicBannerList : List<TopicBannerEntity>? = null
    var recommendTopicList : List<RecommendTopicEntity>? = null
    var topicBean: TopicBean? = null
    var recommendFollowList: List<UserRecoBean>? = null
    override fun getItemType(): Int {
        return itemEntityType
    }
    companion object {
        const val TOPIC_BANNER = 0
        const val FIXED_TOPIC_LIST = 1
        const val NEWS_TITLE_BAR = 2
        const val NEWS_CARD_ITEM = 3
        const val RECOMMEND_TOPIC_LIST = 4
        const val RECOMMEND_FOLLOW_LIST = 5
    }
}
