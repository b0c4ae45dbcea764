/*
 * Lists questions from chat/v2/question/list into RandQuestionList. The first constructor sends
 * only limit; the second also sends bianhao.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.RandQuestionList;

public class GetQuestionReq extends BaseRequest {

    public GetQuestionReq(int page, int limit) {
        addParams("limit", limit);
    }

    public GetQuestionReq(String bianhao, int page, int limit) {
        addParams("bianhao", bianhao);
        addParams("limit", limit);
    }

    @Override
    public Class getResponseClazz() {
        return RandQuestionList.class;
    }

    @Override
    public String getApi() {
        return "chat/v2/question/list";
    }
}
