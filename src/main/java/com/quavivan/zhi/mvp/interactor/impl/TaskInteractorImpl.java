/*
 * Turns task list loading and reward claiming from TaskInteractor into one request each, posted
 * through the inherited sendPostRequest. claimrewards declares a BaseHttpResponseListener rather
 * than an IHttpListener, so callers must pass that type. Its params map goes to
 * TaskRclaimrewardReq unchanged.
 */
package com.quavivan.zhi.mvp.interactor.impl;

import com.base.lib.mvp.interactor.BaseInteractorImpl;
import com.base.lib.net.listener.BaseHttpResponseListener;
import com.base.lib.net.listener.IHttpListener;
import com.quavivan.zhi.mvp.interactor.TaskInteractor;
import com.quavivan.zhi.net.req.TaskRclaimrewardReq;
import com.quavivan.zhi.net.req.TaskReq;

import java.util.Map;

public class TaskInteractorImpl extends BaseInteractorImpl implements TaskInteractor {
    @Override
    public void getTaskList(IHttpListener listener) {
        sendPostRequest(new TaskReq(), listener);
    }

    @Override
    public void claimrewards(Map<String, Object> params, BaseHttpResponseListener baseHttpResponseListener) {
        sendPostRequest(new TaskRclaimrewardReq(params), baseHttpResponseListener);
    }
}
