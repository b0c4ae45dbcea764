/*
 * Asks the ACTIVITY_DETAIL path for one activity, sent as activity_id, and maps the reply to
 * ActivityDetailEntity.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.ActivityDetailEntity;
import com.quavivan.zhi.net.API;

public class ActivityDetailReq extends BaseRequest {

    public ActivityDetailReq(String activity_id) {
        addParams("activity_id", activity_id);
    }

    @Override
    public Class getResponseClazz() {
        return ActivityDetailEntity.class;
    }

    @Override
    public String getApi() {
        return API.ACTIVITY.ACTIVITY_DETAIL;
    }
}
