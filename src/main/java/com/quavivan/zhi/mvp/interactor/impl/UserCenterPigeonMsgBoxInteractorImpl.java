/*
 * Sends four pigeon message box calls: posting a message without a name, checking whether a
 * message is locked, getting answers, and listing the questions a user answered. Each method wraps
 * the caller's params map in its own class nested in UserCenterPigMsgBoxReqWrap and hands it, with
 * the listener, to the inherited sendPostRequest. No keys in the map are read or checked here.
 */
package com.quavivan.zhi.mvp.interactor.impl;

import com.base.lib.mvp.interactor.BaseInteractorImpl;
import com.base.lib.net.listener.IHttpListener;
import com.quavivan.zhi.net.req.UserCenterPigMsgBoxReqWrap;

import java.util.Map;

/**
 * 个人中心--信鸽消息盒
 */
public class UserCenterPigeonMsgBoxInteractorImpl extends
        BaseInteractorImpl {

    // 匿名发送消息盒消息
    public void postMsgToOtherWithNoName(Map<String, Object> params,
                                         IHttpListener iHttpListener) {
        sendPostRequest(new UserCenterPigMsgBoxReqWrap.PostMsgToOtherWithNoName(
                params), iHttpListener);
    }

    // 信鸽消息是否上锁
    public void pigMsgIsLock(Map<String, Object> params,
                             IHttpListener iHttpListener) {
        // Unlike TopicInteractorImpl, this class implements no interface, so callers use these
        // methods on the concrete type.
        sendPostRequest(new UserCenterPigMsgBoxReqWrap.PigMsgIsLock(params),
                iHttpListener);
    }

    // 获取信鸽回答
    public void getAnswerOfMsgQ(Map<String, Object> params,
                                IHttpListener iHttpListener) {
        sendPostRequest(
                new UserCenterPigMsgBoxReqWrap.GetAnswerOfMsgQ(params),
                iHttpListener);
    }

    // 用户回答的问题列表
    public void getQuestionListOfUserAnswer(Map<String, Object> params,
                                            IHttpListener iHttpListener) {
        sendPostRequest(new UserCenterPigMsgBoxReqWrap.GetQuestionListOfUserAnswer(
                params), iHttpListener);
    }

}
