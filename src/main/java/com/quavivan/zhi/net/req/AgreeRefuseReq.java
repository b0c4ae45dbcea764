/*
 * Sends cate and id to the ACTIVITY_AGREE_REFUSE path; cate is passed through as given, without
 * any range check.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.net.API;

public class AgreeRefuseReq extends BaseRequest {

    public AgreeRefuseReq(int cate, String id) {
        addParams("cate",cate);
        addParams("id",id);
    }

    @Override
    public String getApi() {
        return API.ACTIVITY.ACTIVITY_AGREE_REFUSE;
    }

    @Override
    public Class getResponseClazz() {
        return null;
    }
}
