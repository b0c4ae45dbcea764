package com.quavivan.zhi.mvp.interactor;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.net.listener.IHttpListener;

public interface NearbyInteractor extends Interactor {
    /**
     * Type is a String, and the caller chooses the page size.
     */
    void getNearbyList(String type, int page, int pageSize, IHttpListener listener);
}
