/*
 * Wraps each of two list queries in a nested request class of MyPigMsgListReqWrap and posts it
 * through the inherited sendPostRequest. The params map passes through unchanged, and nothing is
 * stored.
 */
package com.quavivan.zhi.mvp.interactor.impl;

import com.base.lib.mvp.interactor.BaseInteractorImpl;
import com.base.lib.net.listener.IHttpListener;
import com.quavivan.zhi.net.req.MyPigMsgListReqWrap;

import java.util.Map;

public class MyPigeonMsgListInteractorImpl extends BaseInteractorImpl {

    public MyPigeonMsgListInteractorImpl(){}

    public void getMySelfAnswerMsgList(Map<String, Object> params, IHttpListener listener) {
        sendPostRequest(new MyPigMsgListReqWrap.GetMySelfAnswerMsgList(params), listener);
    }

    public void getOtherAnsweredMeMsgList(Map<String, Object> params, IHttpListener listener) {
        sendPostRequest(new MyPigMsgListReqWrap.GetOtherAnsweredMeMsgList(params), listener);
    }

}
