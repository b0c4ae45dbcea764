/*
 * Groups three request types under perfect-june/question. The two that post data take a caller's
 * map and name String as their reply class. GetSeaPigMsg takes no parameters and reads a
 * PigMsgBean.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.PigMsgBean;

import java.util.Map;

public class PigMsgReqWrap
{

    //戳她
    public static class PostPigMsgToSomeBody extends BaseRequest
    {
        public PostPigMsgToSomeBody(Map<String, Object> params)
        {
            addParams(params);
        }

        @Override
        public Class getResponseClazz()
        {
            // The reply class is String, the same one AnswerPigMsg uses.
            return String.class;
        }

        @Override
        public String getApi()
        {
            return "perfect-june/question/add";
        }
    }

    // 获取等待回答的猪猪消息
    public static class GetSeaPigMsg extends BaseRequest
    {

        /**
         * No constructor is declared, so the request carries no parameters from the caller.
         */
        @Override
        public Class getResponseClazz()
        {
            return PigMsgBean.class;
        }

        @Override
        public String getApi()
        {
            return "perfect-june/question/lao";
        }
    }


    //去回答
    public static class AnswerPigMsg extends BaseRequest
    {

        public AnswerPigMsg(Map<String, Object> params)
        {
            addParams(params);
        }

        @Override
        public Class getResponseClazz()
        {
            return String.class;
        }

        @Override
        public String getApi()
        {
            return "perfect-june/question/answer/add";
        }
    }

}
