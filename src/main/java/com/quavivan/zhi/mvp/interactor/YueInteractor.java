/*
 * Declares a single void operation that takes an int id and reports through an IHttpListener.
 */
package com.quavivan.zhi.mvp.interactor;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.net.listener.IHttpListener;

public interface YueInteractor extends Interactor {
    void yueList(int id, IHttpListener listener);
}
