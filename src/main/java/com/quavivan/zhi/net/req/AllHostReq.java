/*
 * Forwards a caller-built parameter map to the top-level ALL_HOST path and maps the reply to
 * TopicList.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.TopicList;
import com.quavivan.zhi.net.API;

import java.util.Map;

public class AllHostReq extends BaseRequest {

    public AllHostReq(Map<String, Object> params) {
        addParams(params);
    }

    @Override
    public Class getResponseClazz() {
        return TopicList.class;
    }

    @Override
    public String getApi() {
        return API.ALL_HOST;
    }
}
