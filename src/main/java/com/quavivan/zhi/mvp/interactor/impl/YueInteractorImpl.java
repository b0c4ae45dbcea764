/*
 * Sends the single yueList call as a YueReq built from the id, through the inherited
 * sendPostRequest.
 */
package com.quavivan.zhi.mvp.interactor.impl;

import com.base.lib.mvp.interactor.BaseInteractorImpl;
import com.base.lib.net.listener.IHttpListener;
import com.quavivan.zhi.mvp.interactor.YueInteractor;
import com.quavivan.zhi.net.req.YueReq;

public class YueInteractorImpl extends BaseInteractorImpl implements YueInteractor {
    @Override
    public void yueList(int id, IHttpListener listener) {
        sendPostRequest(new YueReq(id), listener);
    }
}
