/*
 * Asks info/login_time for the login time of the user given by bianhao, mapped to LoginTimeEntity.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.LoginTimeEntity;

public class GetLoginTimeReq extends BaseRequest{
    public GetLoginTimeReq(String bianhao) {
        addParams("bianhao",bianhao);
    }

    @Override
    public Class getResponseClazz() {
        return LoginTimeEntity.class;
    }

    @Override
    public String getApi() {
        return "info/login_time";
    }
}
