/*
 * Sends one int id to chat/v2/question/answer/see, under the same key OperaReq uses, and reads the
 * reply into ReasonEntity.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.ReasonEntity;

public class ReasonReq extends BaseRequest {

    public ReasonReq(int id){
        addParams("id",id);
    }

    @Override
    public Class getResponseClazz() {
        return ReasonEntity.class;
    }

    @Override
    public String getApi() {
        return "chat/v2/question/answer/see";
    }
}
