/*
 * Looks up verification info for the given bianhao and maps the reply to AuthEntity.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.AuthEntity;
import com.quavivan.zhi.net.API;

public class AuthUserReq extends BaseRequest {

    public AuthUserReq(String bianhao) {
        addParams("bianhao",bianhao);
    }

    @Override
    public Class getResponseClazz() {
        return AuthEntity.class;
    }

    @Override
    public String getApi() {
        return API.AUTH_USER;
    }
}
