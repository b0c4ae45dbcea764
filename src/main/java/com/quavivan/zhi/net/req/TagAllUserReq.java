/*
 * Fetches one page of users for a tag id and type from perfect/tag/alluser and parses the reply as
 * TagAllUserList.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.TagAllUserList;

public class TagAllUserReq extends BaseRequest {

    public TagAllUserReq(String id,String type,int page,int index) {
        addParams("id", id);
        addParams("type", type);
        addParams("page", page);
        // The page size is fixed at 10 per request.
        addParams("limit", 10);

    }

    @Override
    public Class getResponseClazz() {
        return TagAllUserList.class;
    }

    @Override
    public String getApi() {
        return "perfect/tag/alluser";
    }

}
