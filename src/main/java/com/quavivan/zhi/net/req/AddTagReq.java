/*
 * Posts a caller-built tag map to ADD_TAG; putAll copies the entries, so the caller's later edits
 * to its own map are not picked up.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.net.API;

import java.util.Map;

public class AddTagReq extends BaseRequest {
    public AddTagReq(Map<String,Object> params) {
        addParams(params);
    }

    @Override
    public String getApi() {
        return API.ADD_TAG;
    }

    @Override
    public Class getResponseClazz() {
        return null;
    }
}
