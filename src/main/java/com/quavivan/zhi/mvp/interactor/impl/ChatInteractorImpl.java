/*
 * Wraps each chat operation from ChatInteractor in one request object and posts it through the
 * inherited sendPostRequest, and the caller's listener receives the outcome. No fields are kept,
 * so the methods do not depend on each other.
 */
package com.quavivan.zhi.mvp.interactor.impl;

import com.base.lib.mvp.interactor.BaseInteractorImpl;
import com.base.lib.net.listener.IHttpListener;
import com.quavivan.zhi.mvp.interactor.ChatInteractor;
import com.quavivan.zhi.net.req.CanSendMsgReq;
import com.quavivan.zhi.net.req.ChatBtnReq;
import com.quavivan.zhi.net.req.ChatLimitReq;
import com.quavivan.zhi.net.req.ForceWeChatReq;
import com.quavivan.zhi.net.req.InteractReq;
import com.quavivan.zhi.net.req.RandUserReq;
import com.quavivan.zhi.net.req.SayHelloReq;

public class ChatInteractorImpl extends BaseInteractorImpl implements ChatInteractor {
    @Override
    public void canSendMessage(String df_bh, String type, int if_use_aqd, IHttpListener listener) {
        // df_bh, type and if_use_aqd are forwarded to CanSendMsgReq unchanged and in this order.
        // The int flag is not range-checked here.
        sendPostRequest(new CanSendMsgReq(df_bh, type, if_use_aqd), listener);
    }

    @Override
    public void interactMsg(int page, IHttpListener listener) {
        sendPostRequest(new InteractReq(page), listener);
    }

    @Override
    public void getRandUserList(IHttpListener listener) {
        sendPostRequest(new RandUserReq(), listener);
    }

    @Override
    public void sayHello(String bianhao_list, IHttpListener listener) {
        sendPostRequest(new SayHelloReq(bianhao_list), listener);
    }

    @Override
    public void settingLimit(int settingStatus, IHttpListener listener) {
        sendPostRequest(new ChatLimitReq(settingStatus), listener);
    }

    /**
     * forceWeChat and chatBtn both key their request on df_bh. A null value is passed on as it is,
     * so how it is handled depends on the request classes.
     */
    @Override
    public void forceWeChat(String df_bh, boolean forceWeChatReduce, IHttpListener listener) {
        sendPostRequest(new ForceWeChatReq(df_bh, forceWeChatReduce), listener);
    }

    @Override
    public void chatBtn(String df_bh, IHttpListener listener) {
        sendPostRequest(new ChatBtnReq(df_bh), listener);
    }
}
