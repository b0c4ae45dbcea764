/*
 * Declares eight void operations, extending Interactor, with the listener always passed last.
 * Paging for the history list uses both page and pageSize.
 */
package com.quavivan.zhi.mvp.interactor;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.net.listener.HttpResponseListener;
import com.base.lib.net.listener.IHttpListener;

import java.util.Map;

public interface SlideInteractor extends Interactor {
    void getDailyRecommendUserList(IHttpListener listener);

    /**
     * 喜欢
     */
    void like(Map<String, Object> params, IHttpListener listener);

    void getRecommendHistoryUserList(int page, int pageSize, IHttpListener listener);

    /**
     * Only this method requires an HttpResponseListener, so a caller holding just an IHttpListener
     * cannot use it.
     */
    void getRankList(Map<String, Object> params, HttpResponseListener listener);

    void match(IHttpListener listener);

    void readMatchList(String matchId, IHttpListener listener);

    void matchList(IHttpListener listener);

    void exchange(Map<String, Object> params, IHttpListener listener);
}
