/*
 * Fetches one page of posts of the given type from user/my_all_post and parses the reply as
 * FootPrintList, the same type the footprint request uses.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.FootPrintList;

public class UserCollectionsReq extends BaseRequest {


    public UserCollectionsReq(String type,int page) {
        addParams("type", type);
        addParams("page", page);        
    }

    @Override
    public Class getResponseClazz() {
        return FootPrintList.class;
    }

    @Override
    public String getApi() {
        return "user/my_all_post";
    }
}
