/*
 * Sends a caller-built map to the OAUTH path and maps the reply to UserInfoEntity, the same type
 * ChangePwdReq uses.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.UserInfoEntity;
import com.quavivan.zhi.net.API;

import java.util.Map;

public class BindLoginReq extends BaseRequest {

    public BindLoginReq(Map<String,Object> param) {
        addParams(param);
    }

    @Override
    public Class getResponseClazz() {
        return UserInfoEntity.class;
    }

    @Override
    public String getApi() {
        return API.USER.OAUTH;
    }
}
