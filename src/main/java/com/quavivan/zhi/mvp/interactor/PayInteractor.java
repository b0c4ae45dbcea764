/*
 * Declares five void operations that report through a trailing IHttpListener. The history queries
 * take an int page, and pay takes an open parameter Map.
 */
package com.quavivan.zhi.mvp.interactor;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.net.listener.IHttpListener;

import java.util.Map;

public interface PayInteractor extends Interactor {
    void getAqdData(IHttpListener listener);

    void pay(Map<String, Object> params, IHttpListener listener);

    void payVip(IHttpListener listener);

    void aqdHistory(int page, IHttpListener listener);

    void integralHistory(int page, IHttpListener listener);
}
