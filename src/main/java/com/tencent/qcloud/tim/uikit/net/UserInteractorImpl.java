/*
 * Wraps the given parameters in a QiNiuTokenReq and passes it, with the listener, to the inherited
 * sendPostRequest; InteratorFactory creates this class for UserInteractor.
 */
package com.tencent.qcloud.tim.uikit.net;

import com.base.lib.mvp.interactor.BaseInteractorImpl;
import com.base.lib.net.listener.IHttpListener;

import java.util.Map;

public class UserInteractorImpl extends BaseInteractorImpl implements UserInteractor {

    /**
     * 七牛云token请求
     */
    @Override
    public void getQiNiuToken(Map<String, Object> params, IHttpListener listener) {
        sendPostRequest(new QiNiuTokenReq(params), listener);
    }
}
