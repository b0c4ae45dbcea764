/*
 * Turns each card-matching and recommendation call from SlideInteractor into one request and posts
 * it through the inherited sendPostRequest, and the caller's listener receives the results. The
 * class holds no state, so any ordering between match, like, exchange and readMatchList is up to
 * the callers.
 */
package com.quavivan.zhi.mvp.interactor.impl;

import com.base.lib.mvp.interactor.BaseInteractorImpl;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.net.listener.IHttpListener;
import com.quavivan.zhi.mvp.interactor.SlideInteractor;
import com.quavivan.zhi.net.req.MakeFriendsReqWrap;
import com.quavivan.zhi.net.req.MatchListReq;
import com.quavivan.zhi.net.req.MatchReadReq;
import com.quavivan.zhi.net.req.MatchReq;
import com.quavivan.zhi.net.req.RecommendUserReq;
import com.quavivan.zhi.net.req.SlideChangeReq;
import com.quavivan.zhi.net.req.SlideLikeReq;

import java.util.Map;

public class SlideInteractorImpl extends BaseInteractorImpl implements SlideInteractor {
    @Override
    public void match(IHttpListener listener) {
        sendPostRequest(new MatchReq(), listener);
    }

    @Override
    public void like(Map<String, Object> param, IHttpListener listener) {
        sendPostRequest(new SlideLikeReq(param), listener);
    }

    @Override
    public void exchange(Map<String, Object> param, IHttpListener listener) {
        sendPostRequest(new SlideChangeReq(param), listener);
    }

    @Override
    public void matchList(IHttpListener listener) {
        sendPostRequest(new MatchListReq(), listener);
    }

    @Override
    public void readMatchList(String rec_id, IHttpListener listener) {
        sendPostRequest(new MatchReadReq(rec_id), listener);
    }

    /**
     * Both recommendation methods use RecommendUserReq and differ by its Type. DAILY uses the
     * one-argument constructor, and HISTORY uses the constructor that also takes page and limit.
     */
    @Override
    public void getDailyRecommendUserList(IHttpListener listener) {
        sendPostRequest(new RecommendUserReq(RecommendUserReq.Type.DAILY), listener);
    }

    @Override
    public void getRecommendHistoryUserList(int page, int limit, IHttpListener listener) {
        sendPostRequest(new RecommendUserReq(RecommendUserReq.Type.HISTORY, page, limit), listener);
    }

    /**
     * getRankList builds MakeFriendsReqWrap.RecoForYouReq, the same request that
     * MakeFriendsInteractorImpl.getRecoDataForYou builds. Unlike the other methods here, it takes
     * an HttpResponseListener rather than an IHttpListener.
     */
    @Override
    public void getRankList(Map<String, Object> params, HttpResponseListener listener) {
        sendPostRequest(new MakeFriendsReqWrap.RecoForYouReq(params), listener);
    }
}
