/*
 * Posts a new question, with the text under the key con and no response class declared.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.net.API;

public class AddQuestionReq extends BaseRequest {
    public AddQuestionReq(String content) {
        addParams("con",content);
    }

    @Override
    public String getApi() {
        return API.INFO.ADD_QUESTION;
    }

    @Override
    public Class getResponseClazz() {
        return null;
    }
}
