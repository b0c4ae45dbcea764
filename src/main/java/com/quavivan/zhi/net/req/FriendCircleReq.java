/*
 * Pages index/hot with the given page and limit into TopicList, the same path HotFocusReq uses for
 * HOT.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.TopicList;

public class FriendCircleReq extends BaseRequest {
    public FriendCircleReq(int page, int limit) {
        addParams("page", page);
        addParams("limit", limit);
    }

    @Override
    public Class getResponseClazz() {
        return TopicList.class;
    }

    @Override
    public String getApi() {
        return "index/hot";
    }
}
