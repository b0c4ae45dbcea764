/*
 * Calls lover/pushorder without parameters and reads the reply into HistoryBean.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.HistoryBean;

public class OpenReq extends BaseRequest{

    @Override
    public Class getResponseClazz() {
        return HistoryBean.class;
    }

    @Override
    public String getApi() {
        return "lover/pushorder";
    }
}
