/*
 * Sends an int id, an int opera value and a reason string to chat/v2/question/answer/opera, and
 * reads the reply as AnswerList.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.AnswerList;

public class OperaReq extends BaseRequest {

    public OperaReq( int id,int opera,String reason){
        addParams("id",id);
        addParams("opera",opera);
        addParams("reason",reason);
    }


    @Override
    public Class getResponseClazz() {
        return AnswerList.class;
    }

    @Override
    public String getApi() {
        return "chat/v2/question/answer/opera";
    }
}
