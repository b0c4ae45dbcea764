/*
 * Sends an int df_bianhao to lover/appointment and parses the reply as HistoryBean, the same type
 * the other lover requests use.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.HistoryBean;

public class YueHelpReq extends BaseRequest {

    public YueHelpReq(int df_bianhao) {
        addParams("df_bianhao", df_bianhao);
    }

    @Override
    public Class getResponseClazz() {
        return HistoryBean.class;
    }

    @Override
    public String getApi() {
        return "lover/appointment";
    }
}
