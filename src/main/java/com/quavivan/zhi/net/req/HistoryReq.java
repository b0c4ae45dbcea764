/*
 * Pages the order history from pay/order_aqd_his into HistoryBean, sending only page.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.HistoryBean;

public class HistoryReq extends BaseRequest {
    public HistoryReq(int page) {
        addParams("page", page);
    }

    @Override
    public Class getResponseClazz() {
        return HistoryBean.class;
    }

    @Override
    public String getApi() {
        return "pay/order_aqd_his";
    }
}
