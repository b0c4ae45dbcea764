/*
 * Deletes a question by sending question_id. getApi returns the caller-supplied path unchanged, so
 * this one class can target any path passed in.
 */
package com.quavivan.zhi.net.req;

public class DeleteQuestionReq extends BaseRequest {
    private String interfaces;

    public DeleteQuestionReq(String id, String interfaces) {
        this.interfaces = interfaces;
        addParams("question_id", id);
    }

    @Override
    public String getApi() {
        return interfaces;
    }

    @Override
    public Class getResponseClazz() {
        return null;
    }
}
