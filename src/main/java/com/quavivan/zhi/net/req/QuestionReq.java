/*
 * Pages through index/question with a caller-set page and limit, and reads the reply into
 * QuestionBean.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.QuestionBean;

public class QuestionReq extends BaseRequest {

    public QuestionReq(int page, int limit){
        addParams("page",page);
        addParams("limit",limit);
    }

    @Override
    public Class getResponseClazz() {
        return QuestionBean.class;
    }

    @Override
    public String getApi() {
        return "index/question";
    }
}
