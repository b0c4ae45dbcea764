/*
 * Sends type and page to user/get_focus and maps each entry of the focus list to User.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.User;

public class GetFocusReq extends BaseRequest {
    public GetFocusReq(String type, int page) {
        addParams("type", type);
        addParams("page", page);
    }

    @Override
    public Class getResponseClazz() {
        return User.class;
    }

    @Override
    public String getApi() {
        return "user/get_focus";
    }
}
