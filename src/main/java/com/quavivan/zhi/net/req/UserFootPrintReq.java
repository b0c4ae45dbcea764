/*
 * Fetches one page from user/user_my_foot, ten items per page.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.FootPrintList;

public class UserFootPrintReq extends BaseRequest {


    public UserFootPrintReq(int page) {
        addParams("page", page);
        // The limit is sent as the string "10", not as an int.
        addParams("limit", "10");
    }

    @Override
    public Class getResponseClazz() {
        return FootPrintList.class;
    }

    @Override
    public String getApi() {
        return "user/user_my_foot";
    }
}
