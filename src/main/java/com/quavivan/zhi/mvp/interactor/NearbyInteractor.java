package com.quavivan.zhi.mvp.interactor;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.net.listener.IHttpListener;

public interface NearbyInteractor extends Interactor {
    /**
     * Position is a String, and the caller chooses the gender; the page size is fixed.
     */
    void getNearbyList(String position, int page, int gender, IHttpListener listener);
}
