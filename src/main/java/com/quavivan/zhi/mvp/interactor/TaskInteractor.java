/*
 * Declares two void operations: the task list reports to an IHttpListener, while claimrewards
 * takes a parameter Map and a BaseHttpResponseListener.
 */
package com.quavivan.zhi.mvp.interactor;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.net.listener.BaseHttpResponseListener;
import com.base.lib.net.listener.IHttpListener;

import java.util.Map;

public interface TaskInteractor extends Interactor {
    void getTaskList(IHttpListener listener);

    void claimrewards(Map<String, Object> params, BaseHttpResponseListener listener);
}
