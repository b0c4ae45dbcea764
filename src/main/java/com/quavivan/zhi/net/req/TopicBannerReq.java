/*
 * Requests banners from banner/list and parses the reply as TopicBannerList.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.TopicBannerList;

public class TopicBannerReq extends BaseRequest {
    public TopicBannerReq() {
        // position_cate is always sent as 1, and the constructor takes no argument to change it.
        addParams("position_cate", 1);
    }

    @Override
    public Class getResponseClazz() {
        return TopicBannerList.class;
    }

    @Override
    public String getApi() {
        return "banner/list";
    }
}
