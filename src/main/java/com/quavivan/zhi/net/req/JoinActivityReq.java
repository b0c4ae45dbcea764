/*
 * Joins an activity with every parameter from the caller's map and maps the reply to
 * JoinActivityEntity.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.JoinActivityEntity;

import java.util.Map;

public class JoinActivityReq extends BaseRequest {
    public JoinActivityReq(Map<String, Object> param) {
        addParams(param);
    }

    @Override
    public Class getResponseClazz() {
        return JoinActivityEntity.class;
    }

    @Override
    public String getApi() {
        return "activity/join";
    }
}
