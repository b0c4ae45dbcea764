/*
 * Wraps each of two queries in a nested request class of PigMsgAnsReqWrap and posts it through the
 * inherited sendPostRequest. The params map is forwarded unchanged, and results are delivered to
 * the listener.
 */
package com.quavivan.zhi.mvp.interactor.impl;

import com.base.lib.mvp.interactor.BaseInteractorImpl;
import com.base.lib.net.listener.IHttpListener;
import com.quavivan.zhi.net.req.PigMsgAnsReqWrap;

import java.util.Map;

public class PigeonMsgAnswerInteractorImpl extends BaseInteractorImpl{

    public PigeonMsgAnswerInteractorImpl(){}

    public void getAnswerOfMsgQ(Map<String, Object> params, IHttpListener listener) {
        sendPostRequest(new PigMsgAnsReqWrap.GetAnswerOfMsgQ(params), listener);
    }

    public void getAnswerListOfMsgQ(Map<String, Object> params, IHttpListener listener) {
        sendPostRequest(new PigMsgAnsReqWrap.GetAnswerListOfMsgQ(params), listener);
    }

}
