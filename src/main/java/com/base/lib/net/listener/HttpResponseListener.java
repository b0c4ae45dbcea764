/*
 * Concrete listener that adds nothing, so the base behaviour can be used without subclassing.
 */
package com.base.lib.net.listener;

import com.base.lib.mvp.view.IBaseView;

/**
 * 网络请求回调
 */

public class HttpResponseListener<T> extends BaseHttpResponseListener<T> {

    public HttpResponseListener(IBaseView baseView) {
        super(baseView);
    }
}
