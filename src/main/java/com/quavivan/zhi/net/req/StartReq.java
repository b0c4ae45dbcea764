/*
 * Sends a request to the start endpoint with no parameters and maps the reply to StartEntity.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.StartEntity;

public class StartReq extends BaseRequest {


    @Override
    public Class getResponseClazz() {
        return StartEntity.class;
    }

    @Override
    public String getApi() {
        return "start";
    }
}
