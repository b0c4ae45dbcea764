/*
 * Wraps one optional TopicInfoBean, which stays null until assigned.
 */
package com.quavivan.zhi.entity

class TopicInfoEntity {
    var host_info: TopicInfoBean? = null
}
