/*
 * Requests activity/apply_list for an activity id and an int cate, sent as activity_id and cate,
 * and parses the reply as VerifyListEntity.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.VerifyListEntity;

public class VerifyActivityReq extends BaseRequest {


    public VerifyActivityReq(int cate, String activityId) {
        addParams("cate", cate);
        addParams("activity_id", activityId);
    }

    @Override
    public Class getResponseClazz() {
        return VerifyListEntity.class;
    }

    @Override
    public String getApi() {
        return "activity/apply_list";
    }
}
