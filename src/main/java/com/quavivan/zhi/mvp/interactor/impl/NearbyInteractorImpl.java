/*
 * getNearbyList passes position, page and gender to a NearbyReq and posts it through the inherited
 * sendPostRequest. The result goes to the caller's listener.
 */
package com.quavivan.zhi.mvp.interactor.impl;

import com.base.lib.mvp.interactor.BaseInteractorImpl;
import com.base.lib.net.listener.IHttpListener;
import com.quavivan.zhi.mvp.interactor.NearbyInteractor;
import com.quavivan.zhi.net.req.NearbyReq;

public class NearbyInteractorImpl extends BaseInteractorImpl implements NearbyInteractor {
    @Override
    public void getNearbyList(String position, int page, int gender, IHttpListener listener) {
        sendPostRequest(new NearbyReq(position, page, gender), listener);
    }
}
