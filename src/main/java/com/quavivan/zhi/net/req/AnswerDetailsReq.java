/*
 * Requests the answers for one question_id and answer_id, page by page, and maps them to
 * AnswerDetailsList.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.AnswerDetailsList;
import com.quavivan.zhi.net.API;

/**
 * @Description:返回回答问题
 */
public class AnswerDetailsReq extends BaseRequest {
    public AnswerDetailsReq(String questionId, String answerId, int page, int i) {
        addParams("question_id",questionId);
        addParams("answer_id",answerId);
        addParams("page",page);
        // The page size is a constant 30 and does not come from any argument.
        addParams("limit",30);
    }

    @Override
    public Class getResponseClazz() {
        return AnswerDetailsList.class;
    }

    @Override
    public String getApi() {
        return API.ANSWER_DETAILS;
    }
}
