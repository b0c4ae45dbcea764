/*
 * Builds one request object for each payment-related call from PayInteractor and posts it through
 * the inherited sendPostRequest, with no state shared between calls. getAqdData and payVip send
 * requests built without arguments, pay forwards a map the caller builds, and the two history
 * methods take a page number.
 */
package com.quavivan.zhi.mvp.interactor.impl;

import com.base.lib.mvp.interactor.BaseInteractorImpl;
import com.base.lib.net.listener.IHttpListener;
import com.quavivan.zhi.mvp.interactor.PayInteractor;
import com.quavivan.zhi.net.req.AQDReq;
import com.quavivan.zhi.net.req.HistoryReq;
import com.quavivan.zhi.net.req.IntegralHistoryReq;
import com.quavivan.zhi.net.req.PayVipReq;
import com.quavivan.zhi.net.req.YZPayReq;

import java.util.Map;

public class PayInteractorImpl extends BaseInteractorImpl implements PayInteractor {
    @Override
    public void getAqdData(IHttpListener listener) {
        sendPostRequest(new AQDReq(), listener);
    }

    @Override
    public void pay(Map<String, Object> param, IHttpListener listener) {
        sendPostRequest(new YZPayReq(param), listener);
    }

    @Override
    public void payVip(IHttpListener listener) {
        sendPostRequest(new PayVipReq(), listener);
    }

    @Override
    public void aqdHistory(int page, IHttpListener listener) {
        sendPostRequest(new HistoryReq(page), listener);
    }

    /**
     * integralHistory follows the same pattern with renamed parameters: mPageIndex goes into
     * IntegralHistoryReq unchanged.
     */
    @Override
    public void integralHistory(int mPageIndex, IHttpListener pageHttpResponseListener) {
        sendPostRequest(new IntegralHistoryReq(mPageIndex), pageHttpResponseListener);
    }
}
