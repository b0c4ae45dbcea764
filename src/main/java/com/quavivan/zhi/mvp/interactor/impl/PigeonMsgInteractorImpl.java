/*
 * Maps each of three message calls to a nested request class of PigMsgReqWrap and posts it through
 * the inherited sendPostRequest. No fields are kept, so the calls need no particular order here.
 */
package com.quavivan.zhi.mvp.interactor.impl;

import com.base.lib.mvp.interactor.BaseInteractorImpl;
import com.base.lib.net.listener.IHttpListener;
import com.quavivan.zhi.net.req.PigMsgReqWrap;

import java.util.Map;

public class PigeonMsgInteractorImpl extends BaseInteractorImpl {

    public PigeonMsgInteractorImpl() {
    }

    public void postPigMsgToSomeBody(Map<String, Object> params, IHttpListener listener) {
        sendPostRequest(new PigMsgReqWrap.PostPigMsgToSomeBody(params), listener);
    }

    /**
     * getPigMsgBySea is the only method here whose request carries no caller data.
     */
    public void getPigMsgBySea(IHttpListener listener) {
        sendPostRequest(new PigMsgReqWrap.GetSeaPigMsg(), listener);
    }

    public void answerPigMsg(Map<String, Object> params, IHttpListener listener) {
        sendPostRequest(new PigMsgReqWrap.AnswerPigMsg(params), listener);
    }
}
