/*
 * Turns each mall browsing and cart operation from MallInteractor into one request and posts it
 * through the inherited sendPostRequest, and the caller's listener gets the reply. The place value
 * is passed to the index, type and search requests. No state is kept between calls.
 */
package com.quavivan.zhi.mvp.interactor.impl;

import com.base.lib.mvp.interactor.BaseInteractorImpl;
import com.base.lib.net.listener.IHttpListener;
import com.quavivan.zhi.mvp.interactor.MallInteractor;
import com.quavivan.zhi.net.req.CartOperationReq;
import com.quavivan.zhi.net.req.DetailInfoReq;
import com.quavivan.zhi.net.req.MallReq;
import com.quavivan.zhi.net.req.MallSearchReq;
import com.quavivan.zhi.net.req.MallTypeReq;

import java.util.Map;

public class MallInteractorImpl extends BaseInteractorImpl implements MallInteractor {
    @Override
    public void getIndexData(String place, IHttpListener listener) {
        sendPostRequest(new MallReq(place), listener);
    }

    @Override
    public void getDetailInfo(String id, String page, IHttpListener listener) {
        // page here is a String, unlike the int page used by getTypeData and search.
        sendPostRequest(new DetailInfoReq(id, page), listener);
    }

    @Override
    public void cartOperation(Map<String, Object> param, IHttpListener listener) {
        sendPostRequest(new CartOperationReq(param), listener);
    }

    @Override
    public void getTypeData(String type, String place, int page, IHttpListener listener) {
        sendPostRequest(new MallTypeReq(type, place, page), listener);
    }

    @Override
    public void search(String q, String place, int page, IHttpListener listener) {
        sendPostRequest(new MallSearchReq(q, place, page), listener);
    }
}
