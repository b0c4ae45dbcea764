/*
 * Declares one void start operation whose outcome arrives only through an IHttpListener.
 */
package com.quavivan.zhi.mvp.interactor;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.net.listener.IHttpListener;

public interface StartInteractor extends Interactor {
    void start(IHttpListener listener);
}
