/*
 * Interactor contract for fetching the QiNiu token, reporting the outcome through the supplied
 * IHttpListener.
 */
package com.tencent.qcloud.tim.uikit.net;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.net.listener.IHttpListener;

import java.util.Map;

public interface UserInteractor  extends Interactor {
    /**
     * 七牛云token请求
     */
    void getQiNiuToken(Map<String, Object> params, IHttpListener listener);

}
