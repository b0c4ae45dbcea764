/*
 * Fetches user_top entries from info/user_top, sending the given string under the key type, and
 * parses the reply as UserTopList.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.UserTopList;

public class UserTopReq extends BaseRequest {
    public UserTopReq(String type) {
        addParams("type", type);
    }

    @Override
    public Class getResponseClazz() {
        return UserTopList.class;
    }

    @Override
    public String getApi() {
        return "info/user_top";
    }

}
