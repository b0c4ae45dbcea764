/*
 * Holds two request types for answers under perfect-june/question, and each forwards a caller's
 * map to addParams. GetAnswerListOfMsgQ reads answer/all into PigMsgAnsData, while GetAnswerOfMsgQ
 * reads user/answer into the nested PigMsgAnsData.AnswerBean.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.PigMsgAnsData;

import java.util.Map;

public class PigMsgAnsReqWrap
{
    public static class GetAnswerListOfMsgQ extends BaseRequest
    {

        public GetAnswerListOfMsgQ(Map<String, Object> params)
        {
            addParams(params);
        }

        @Override
        public Class getResponseClazz()
        {
            return PigMsgAnsData.class;
        }

        @Override
        public String getApi()
        {
            return "perfect-june/question/answer/all";
        }

    }

    public static class GetAnswerOfMsgQ extends BaseRequest
    {
        public GetAnswerOfMsgQ(Map<String, Object> params)
        {
            addParams(params);
        }

        @Override
        public Class getResponseClazz()
        {
            // The nested class is named directly, so the reply is read as the bean itself and not
            // wrapped in the outer PigMsgAnsData.
            return PigMsgAnsData.AnswerBean.class;
        }

        @Override
        public String getApi()
        {
            return "perfect-june/question/user/answer";
        }
    }

}
