/*
 * Pages the points history from task/pointhistory, sending only page, into HistoryBean.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.HistoryBean;

public class IntegralHistoryReq extends BaseRequest {
    public IntegralHistoryReq(int page) {
        addParams("page", page);
    }

    @Override
    public Class getResponseClazz() {
        return HistoryBean.class;
    }

    @Override
    public String getApi() {
        return "task/pointhistory";
    }
}
