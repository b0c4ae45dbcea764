/*
 * Submits a profile-edit application, asks for the face score and asks for AQD data. Each is one
 * request object handed with its listener to the inherited sendPostRequest.
 */
package com.quavivan.zhi.mvp.interactor.impl;

import com.base.lib.mvp.interactor.BaseInteractorImpl;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.net.listener.IHttpListener;
import com.quavivan.zhi.net.req.AQDReq;
import com.quavivan.zhi.net.req.UserEditReqWrap;

import java.util.Map;

/**
 * 个人信息编辑--提交信息-申请
 */
public class UserEditApplyInteractorImpl extends BaseInteractorImpl {

    // 提交个人信息编辑申请
    public void userInfoCommit(Map<String, Object> map, IHttpListener iHttpListener) {
        // The map is passed as is, and its keys are not checked here.
        sendPostRequest(new UserEditReqWrap.UserEditApplyReq(map), iHttpListener);
    }
    //  获取颜值分
    public void getUserScore(IHttpListener iHttpListener) {
        // No caller data is sent, because the request is built with the no-argument constructor.
        sendPostRequest(new UserEditReqWrap.UserFaceScore(), iHttpListener);
    }

    public void getAqdData(HttpResponseListener httpResponseListener) {
        // AQDReq also gets no arguments, and only the listener type differs from the other two
        // methods.
        sendPostRequest(new AQDReq(), httpResponseListener);
    }
}
