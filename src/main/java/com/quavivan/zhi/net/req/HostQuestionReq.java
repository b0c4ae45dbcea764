/*
 * Fetches hot questions with no parameters and maps them to HotQuestionList.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.HotQuestionList;

public class HostQuestionReq extends BaseRequest{

    @Override
    public Class getResponseClazz() {
        return HotQuestionList.class;
    }

    @Override
    public String getApi() {
        return "perfect-june/question/hot";
    }
}
