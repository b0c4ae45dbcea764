/*
 * Fetches user_top entries for a type from info/user_top and parses the reply as UserEveryList.
 * UserTopReq uses the same endpoint with UserTopList.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.UserEveryList;

public class UserEveryReq extends BaseRequest {


    public UserEveryReq(String type) {
        addParams("type", type);
    }

    @Override
    public Class getResponseClazz() {
        return UserEveryList.class;
    }

    @Override
    public String getApi() {
        return "info/user_top";
    }
}
