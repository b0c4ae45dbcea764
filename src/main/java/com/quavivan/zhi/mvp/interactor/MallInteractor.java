package com.quavivan.zhi.mvp.interactor;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.net.listener.IHttpListener;

import java.util.Map;

public interface MallInteractor extends Interactor {
    void getIndexData(String attr, IHttpListener listener);

    /**
     * Type browsing and keyword search both take the same ts and page pair next to their own
     * filter.
     */
    void getTypeData(String gcId, String ts, int page, IHttpListener listener);

    void search(String keyword, String ts, int page, IHttpListener listener);

    void getDetailInfo(String goodId, String gcId, IHttpListener listener);

    void cartOperation(Map<String, Object> params, IHttpListener listener);
}
