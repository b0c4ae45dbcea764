/*
 * Wraps friend-recommendation queries in nested request classes from MakeFriendsReqWrap and posts
 * them through the inherited sendPostRequest. The class implements no interface and keeps no
 * fields, so each method sends one independent request. Its result returns only through the
 * listener.
 */
package com.quavivan.zhi.mvp.interactor.impl;

import com.base.lib.mvp.interactor.BaseInteractorImpl;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.net.listener.IHttpListener;
import com.quavivan.zhi.net.req.MakeFriendsReqWrap;

import java.util.Map;

public class MakeFriendsInteractorImpl extends BaseInteractorImpl {

    public MakeFriendsInteractorImpl() {
    }

    public void getRecoDataForYou(Map<String, Object> params, IHttpListener listener) {
        sendPostRequest(new MakeFriendsReqWrap.RecoForYouReq(params), listener);
    }

    public void getCircleData(IHttpListener listener){
        sendPostRequest(new MakeFriendsReqWrap.CircleReq(), listener);
    }

    public void getRecoNearByForYou(Map<String, Object> params, IHttpListener listener) {
        sendPostRequest(new MakeFriendsReqWrap.RecoNearByForYouReq(params), listener);
    }

    public void getRecoNewForYou(IHttpListener listener){
        sendPostRequest(new MakeFriendsReqWrap.RecoNewForYouReq(), listener);
    }

    /**
     * getRecoRankListYou posts a UserTopReq, so the method name and the request class name differ.
     */
    public void getRecoRankListYou(Map<String, Object> params, IHttpListener listener) {
        sendPostRequest(new MakeFriendsReqWrap.UserTopReq(params), listener);
    }

    /**
     * getTag and getHostType declare HttpResponseListener rather than IHttpListener, so callers
     * must supply that type. getTag builds a RecommendReq.
     */
    public void getTag(Map<String, Object> params, HttpResponseListener httpResponseListener) {
        sendPostRequest(new MakeFriendsReqWrap.RecommendReq(params), httpResponseListener);
    }

    public void getHostType(Map<String, Object> params, HttpResponseListener httpResponseListener) {
        sendPostRequest(new MakeFriendsReqWrap.HostTypeReq(params), httpResponseListener);
    }
}
