/*
 * Fetches one page of tags from perfect/tag/all. The constructor's type argument is sent under the
 * key sort_id, not type.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.TypeAllTagBean;

public class TypeAllReq extends BaseRequest {


    public TypeAllReq(int page, String type) {
        addParams("sort_id", type);
        addParams("page", page);
    }

    @Override
    public Class getResponseClazz() {
        return TypeAllTagBean.class;
    }

    @Override
    public String getApi() {
        return "perfect/tag/all";
    }
}
