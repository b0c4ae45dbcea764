/*
 * Pages event/list into HistoryBean, the same class that HistoryReq and IntegralHistoryReq use.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.HistoryBean;

public class HuoDongZhuShouReq extends BaseRequest{
    public HuoDongZhuShouReq(int page) {
        addParams("page",page);
    }

    @Override
    public Class getResponseClazz() {
        return HistoryBean.class;
    }

    @Override
    public String getApi() {
        return "event/list";
    }
}
