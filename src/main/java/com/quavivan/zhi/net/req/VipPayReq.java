/*
 * Sends a request to info/user_top with no parameters and parses the reply as UserTopList.
 * UserTopReq uses the same endpoint and type but also sends type.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.UserTopList;

public class VipPayReq extends BaseRequest {

    @Override
    public Class getResponseClazz() {
        return UserTopList.class;
    }

    @Override
    public String getApi() {
        return "info/user_top";
    }
}
