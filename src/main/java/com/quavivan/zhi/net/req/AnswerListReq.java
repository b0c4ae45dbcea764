/*
 * Fetches only the first page, up to 100 answers, sorted by the given type and mapped to
 * AnswerList; page is fixed at 1, so no later page can be requested.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.AnswerList;
import com.quavivan.zhi.net.API;

public class AnswerListReq extends BaseRequest {
    public AnswerListReq(int type) {
        addParams("sort",type);
        addParams("page",1);
        addParams("limit",100);
    }

    @Override
    public Class getResponseClazz() {
        return AnswerList.class;
    }

    @Override
    public String getApi() {
        return API.INFO.ANSWERLIST;
    }
}
