/*
 * Holds two request types for lists under perfect-june/question. Both forward a caller's map
 * unchanged to addParams and both read the reply into PigMsgData. They differ only in path: one
 * calls question/answer/list and the other calls question/list.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.PigMsgData;

import java.util.Map;

public class MyPigMsgListReqWrap
{
    public static class GetMySelfAnswerMsgList extends BaseRequest
    {
        public GetMySelfAnswerMsgList(Map<String, Object> params)
        {
            // The map's entries are the only parameters this class sends.
            addParams(params);
        }

        @Override
        public Class getResponseClazz()
        {
            return PigMsgData.class;
        }

        @Override
        public String getApi()
        {
            return "perfect-june/question/answer/list";
        }
    }

    public static class GetOtherAnsweredMeMsgList extends BaseRequest
    {

        public GetOtherAnsweredMeMsgList(Map<String, Object> params)
        {
            addParams(params);
        }

        @Override
        public Class getResponseClazz()
        {
            return PigMsgData.class;
        }

        @Override
        public String getApi()
        {
            return "perfect-june/question/list";
        }
    }


}
