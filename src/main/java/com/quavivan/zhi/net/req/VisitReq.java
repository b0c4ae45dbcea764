/*
 * Fetches one page of user/visit_list filtered by an int cate and parses the reply as HistoryBean.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.HistoryBean;

public class VisitReq extends BaseRequest {


    public VisitReq(int page,int cate) {
        addParams("page", page);
       addParams("cate",cate);
    }

    @Override
    public Class getResponseClazz() {
        return HistoryBean.class;
    }

    @Override
    public String getApi() {
        return "user/visit_list";
    }
}
