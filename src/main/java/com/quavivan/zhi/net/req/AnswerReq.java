/*
 * Sends the answer text con for question_id to the user df_bh; the question id goes as an int, and
 * no response class is declared.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.net.API;

public class AnswerReq extends BaseRequest {
    public AnswerReq(String con, int question_id, String df_bh) {
        addParams("con",con);
        addParams("question_id",question_id);
        addParams("df_bh",df_bh);
    }

    @Override
    public String getApi() {
        return API.INFO.ANSWER;
    }

    @Override
    public Class getResponseClazz() {
        return null;
    }
}
