/*
 * Queries lover/appointment_status for an int df_bianhao and parses the reply as HistoryBean, like
 * the other lover requests.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.HistoryBean;

public class YueStatusReq extends BaseRequest {


    public YueStatusReq(int df_bianhao) {
        addParams("df_bianhao", df_bianhao);
    }

    @Override
    public Class getResponseClazz() {
        return HistoryBean.class;
    }

    @Override
    public String getApi() {
        return "lover/appointment_status";
    }
}
