package com.quavivan.zhi.entity

class TopicBannerEntity {
    companion object {
        const val JUMP_CATE_H5 = 1//H5
        const val JUMP_CATE_APP = 2//APP
    }

    var id = 0
    var title = ""
    var poster = ""//图片
    var position_cate = 0//位置
    var jump_path = ""//跳地址
    /**
     * Meant to hold JUMP_CATE_H5 or JUMP_CATE_APP; the default 0 matches neither.
     */
    var jump_cate = 0//跳转类型 1H5 2APP
}
