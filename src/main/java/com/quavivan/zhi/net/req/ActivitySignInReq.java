/*
 * Signs in to the activity sent as id; it declares no response class, so getResponseClazz returns
 * null.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.net.API;

public class ActivitySignInReq extends BaseRequest {

    public ActivitySignInReq(String id) {
        addParams("id",id);
    }

    @Override
    public String getApi() {
        return API.ACTIVITY.ACTIVITY_SIGN;
    }

    @Override
    public Class getResponseClazz() {
        return null;
    }
}
