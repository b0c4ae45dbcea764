/*
 * Serves circle features by wrapping each call's parameters in one of the nested request classes
 * of CirclePubReqWrap and posting it through the inherited sendPostRequest. It implements no
 * interface, so callers must hold this concrete type. No state is kept between calls, and each
 * params map is forwarded unchanged.
 */
package com.quavivan.zhi.mvp.interactor.impl;

import com.base.lib.mvp.interactor.BaseInteractorImpl;
import com.base.lib.net.listener.IHttpListener;
import com.quavivan.zhi.net.req.CirclePubReqWrap;

import java.util.Map;

public class CirclePubInteractorImpl extends BaseInteractorImpl {

    /**
     * An explicit no-argument constructor that does nothing beyond the implicit super call.
     */
    public CirclePubInteractorImpl(){}

    public void getCircleHeadData(Map<String, Object> params, IHttpListener listener) {
        sendPostRequest(new CirclePubReqWrap.CircleHeadDataReq(params), listener);
    }

    public void getCirclePubList(Map<String, Object> params, IHttpListener listener) {
        sendPostRequest(new CirclePubReqWrap.CirclePubListReq(params), listener);
    }

    public void actionGiveLike(Map<String, Object> params, IHttpListener listener) {
        sendPostRequest(new CirclePubReqWrap.CircleGiveLikeReq(params), listener);
    }

    /**
     * getCircleInnerData builds a CirclePersonListReq, so the method name and the request class
     * name differ. Keep this in mind when looking for the request behind this call.
     */
    public void getCircleInnerData(Map<String, Object> params, IHttpListener listener) {
        sendPostRequest(new CirclePubReqWrap.CirclePersonListReq(params), listener);
    }

    public void getCirclePubRelData(Map<String, Object> params, IHttpListener listener) {
        sendPostRequest(new CirclePubReqWrap.CirclePubRelCircleReq(params), listener);
    }

    /**
     * This is the only method here without a params map. CirclePubRelTopicReq is built with no
     * arguments.
     */
    public void getCirclePubRelTopicData(IHttpListener listener) {
        sendPostRequest(new CirclePubReqWrap.CirclePubRelTopicReq(), listener);
    }

    public void leaveCircle(Map<String, Object> params, IHttpListener listener) {
        sendPostRequest(new CirclePubReqWrap.LeaveCircleReq(params), listener);
    }

    public void joinCircle(Map<String, Object> params, IHttpListener listener) {
        sendPostRequest(new CirclePubReqWrap.CircleJoiReq(params), listener);
    }

    public void circlePeoFocus(Map<String, Object> params, IHttpListener listener) {
        sendPostRequest(new CirclePubReqWrap.CircleFocusReq(params), listener);
    }
}
