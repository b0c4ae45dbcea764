/*
 * start wraps a StartReq built without arguments and posts it through the inherited
 * sendPostRequest, so any result reaches the caller only through the listener.
 */
package com.quavivan.zhi.mvp.interactor.impl;

import com.base.lib.mvp.interactor.BaseInteractorImpl;
import com.base.lib.net.listener.IHttpListener;
import com.quavivan.zhi.mvp.interactor.StartInteractor;
import com.quavivan.zhi.net.req.StartReq;

public class StartInteractorImpl extends BaseInteractorImpl implements StartInteractor {
    @Override
    public void start(IHttpListener listener) {
        sendPostRequest(new StartReq(), listener);
    }
}
