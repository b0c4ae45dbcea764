/*
 * Logs in with whatever fields the caller's map holds and maps the reply to UserInfoEntity.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.UserInfoEntity;

import java.util.Map;

public class LoginReq extends BaseRequest {
    public LoginReq(Map<String, Object> param) {
        addParams(param);
    }

    @Override
    public Class getResponseClazz() {
        return UserInfoEntity.class;
    }

    @Override
    public String getApi() {
        return "user/login";
    }
}
