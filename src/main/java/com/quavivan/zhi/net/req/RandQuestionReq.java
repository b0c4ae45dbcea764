/*
 * Sends only a limit, with no page key, to chat/v2/get-rand-question and reads the reply into
 * RandQuestionList.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.RandQuestionList;

public class RandQuestionReq extends BaseRequest {

    public RandQuestionReq(int limit){
        addParams("limit",limit);
    }

    @Override
    public Class getResponseClazz() {
        return RandQuestionList.class;
    }

    @Override
    public String getApi() {
        return "chat/v2/get-rand-question";
    }
}
