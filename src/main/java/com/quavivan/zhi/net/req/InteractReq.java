/*
 * Pages chat interactions from chat/chat_interact into InteractList, sending only page.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.InteractList;

public class InteractReq extends BaseRequest {
    public InteractReq(int page) {
        addParams("page", page);
    }

    @Override
    public Class getResponseClazz() {
        return InteractList.class;
    }

    @Override
    public String getApi() {
        return "chat/chat_interact";
    }
}
