/*
 * Fetches one page from lover/appointment_list and parses the reply as HistoryBean. Only the page
 * number is sent.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.HistoryBean;

public class YueReq extends BaseRequest {


    public YueReq(int page) {
        addParams("page", page);
    }

    @Override
    public Class getResponseClazz() {
        return HistoryBean.class;
    }

    @Override
    public String getApi() {
        return "lover/appointment_list";
    }
}
