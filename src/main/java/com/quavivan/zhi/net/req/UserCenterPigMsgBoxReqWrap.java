/*
 * An otherwise empty holder groups four request types for the perfect-june/question endpoints as
 * static nested classes. Each one passes a caller-built parameter map straight to addParams. They
 * differ only in endpoint and response class, so the caller decides which keys each call needs.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.PigMsgAnsData;
import com.quavivan.zhi.entity.PigMsgQuestionData;

import java.util.Map;

public class UserCenterPigMsgBoxReqWrap {

    public static class GetQuestionListOfUserAnswer extends BaseRequest {
        public GetQuestionListOfUserAnswer(Map<String, Object> params) {
            addParams(params);
        }

        @Override
        public Class getResponseClazz() {
            return PigMsgQuestionData.class;
        }

        @Override
        public String getApi() {
            return "perfect-june/question/user/answered";
        }
    }

    /**
     * The response type is the nested AnswerBean, not the PigMsgAnsData wrapper.
     */
    public static class GetAnswerOfMsgQ extends BaseRequest {

        public GetAnswerOfMsgQ(Map<String, Object> params) {
            addParams(params);
        }

        @Override
        public Class getResponseClazz() {
            return PigMsgAnsData.AnswerBean.class;
        }

        @Override
        public String getApi() {
            return "perfect-june/question/user/answer";
        }
    }

    /**
     * Declares String as its response class rather than an entity type.
     */
    public static class PostMsgToOtherWithNoName extends BaseRequest {
        public PostMsgToOtherWithNoName(Map<String, Object> params) {
            addParams(params);
        }

        @Override
        public Class getResponseClazz() {
            return String.class;
        }

        @Override
        public String getApi() {
            return "perfect-june/question/add";
        }
    }

    /**
     * Declares the primitive int.class as its response type, unlike the entity classes the other
     * three declare.
     */
    public static class PigMsgIsLock extends BaseRequest {
        public PigMsgIsLock(Map<String, Object> params) {
            addParams(params);
        }

        @Override
        public Class getResponseClazz() {
            return int.class;
        }

        @Override
        public String getApi() {
            return "perfect-june/question/answer/is_lock";
        }
    }

}
