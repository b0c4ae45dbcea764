/*
 * Pages the WeChat exchange history, sending only page, and maps each page to GetWXJlEntity.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.GetWXJlEntity;

public class GetWxJlReq extends BaseRequest{
    public GetWxJlReq(int page) {
        addParams("page",page);
    }

    @Override
    public Class getResponseClazz() {
        return GetWXJlEntity.class;
    }

    @Override
    public String getApi() {
        return "chat/wechat_exchange_history";
    }
}
