/*
 * Fetches one page of user/friend_list, sending only the page number, and parses the reply as
 * HistoryBean.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.HistoryBean;

public class ZhiYouReq extends BaseRequest {


    public ZhiYouReq(int page) {
        addParams("page", page);
    }

    @Override
    public Class getResponseClazz() {
        return HistoryBean.class;
    }

    @Override
    public String getApi() {
        return "user/friend_list";
    }

   
}
