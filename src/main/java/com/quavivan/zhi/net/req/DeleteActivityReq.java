/*
 * Deletes an activity by sending the given id as activity_id to activity/del; no response class is
 * given.
 */
package com.quavivan.zhi.net.req;

public class DeleteActivityReq extends BaseRequest {
    public DeleteActivityReq(String activity_id) {
        addParams("activity_id", activity_id);
    }

    @Override
    public String getApi() {
        return "activity/del";
    }

    @Override
    public Class getResponseClazz() {
        return null;
    }
}
