/*
 * Builds one request object for each activity operation that ActivityInteractor declares, and
 * passes it with the caller's IHttpListener to sendPostRequest, which is inherited from
 * BaseInteractorImpl. The class holds no fields, so calls share no state here and can be made in
 * any order. Results reach the caller only through the listener it supplies. Each call builds a
 * fresh request.
 */
package com.quavivan.zhi.mvp.interactor.impl;

import com.base.lib.mvp.interactor.BaseInteractorImpl;
import com.base.lib.net.listener.IHttpListener;
import com.quavivan.zhi.mvp.interactor.ActivityInteractor;
import com.quavivan.zhi.net.req.ActivityDetailReq;
import com.quavivan.zhi.net.req.ActivitySignInReq;
import com.quavivan.zhi.net.req.AgreeRefuseReq;
import com.quavivan.zhi.net.req.DeleteActivityReq;
import com.quavivan.zhi.net.req.JoinActivityReq;
import com.quavivan.zhi.net.req.MyActivityListReq;
import com.quavivan.zhi.net.req.OfficialReq;
import com.quavivan.zhi.net.req.PublishActivityReq;
import com.quavivan.zhi.net.req.SameCityActivityReq;
import com.quavivan.zhi.net.req.VerifyActivityReq;

import java.util.Map;

public class ActivityInteractorImpl extends BaseInteractorImpl implements ActivityInteractor {
    @Override
    public void getOfficial(int page, int limit, IHttpListener listener) {
        // page and limit go into OfficialReq in that order. Nothing here tracks paging, so the
        // caller must choose and advance both values.
        sendPostRequest(new OfficialReq(page, limit), listener);
    }

    @Override
    public void getSameCityActivity(String city, IHttpListener listener) {
        sendPostRequest(new SameCityActivityReq(city), listener);
    }

    @Override
    public void getActivityDetail(String activityId, IHttpListener listener) {
        sendPostRequest(new ActivityDetailReq(activityId), listener);
    }

    @Override
    public void publishActivity(Map<String, Object> param, IHttpListener listener) {
        sendPostRequest(new PublishActivityReq(param), listener);
    }

    @Override
    public void getMyActivityList(int cate, int page, IHttpListener listener) {
        sendPostRequest(new MyActivityListReq(cate, page), listener);
    }

    @Override
    public void joinActivity(Map<String, Object> param, IHttpListener listener) {
        sendPostRequest(new JoinActivityReq(param), listener);
    }

    @Override
    public void deleteActivity(String activityId, IHttpListener listener) {
        sendPostRequest(new DeleteActivityReq(activityId), listener);
    }

    @Override
    public void getVerifyList(int cate, String activityId, IHttpListener listener) {
        // getVerifyList and agreeAndRefuse both pass their cate int through unchanged, and no
        // range is checked at this level.
        sendPostRequest(new VerifyActivityReq(cate, activityId), listener);
    }

    @Override
    public void agreeAndRefuse(int cate, String id, IHttpListener listener) {
        sendPostRequest(new AgreeRefuseReq(cate, id), listener);
    }

    @Override
    public void sign(String activityId, IHttpListener listener) {
        sendPostRequest(new ActivitySignInReq(activityId), listener);
    }
}
