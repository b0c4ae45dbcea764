package com.quavivan.zhi.mvp.interactor;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.net.listener.IHttpListener;

import java.util.Map;

public interface MallInteractor extends Interactor {
    void getIndexData(String place, IHttpListener listener);

    /**
     * Type browsing and keyword search both take the same place and page pair next to their own
     * filter.
     */
    void getTypeData(String type, String place, int page, IHttpListener listener);

    void search(String keyword, String place, int page, IHttpListener listener);

    void getDetailInfo(String goodsId, String page, IHttpListener listener);

    void cartOperation(Map<String, Object> params, IHttpListener listener);
}
