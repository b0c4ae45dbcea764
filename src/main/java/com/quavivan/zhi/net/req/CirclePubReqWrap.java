/*
 * Request types for circle features: following, joining and leaving a circle, posting and liking
 * topics, listing circles, members and a circle's topics, and loading a circle's header. Each
 * nested class extends BaseRequest and supplies only an endpoint path and the class the response
 * is mapped to. Most copy a caller-built parameter map in their constructor.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.CircleDetailData;
import com.quavivan.zhi.entity.CircleInnerPeoData;
import com.quavivan.zhi.entity.CirclePubData;
import com.quavivan.zhi.entity.CirclePubRelData;
import com.quavivan.zhi.entity.CirclePubRelTopicData;

import java.util.Map;

/**
 * 圈子 包装类
 *
 */
public class CirclePubReqWrap {
    /**
     * Sends the caller's map unchanged to user/focus_on and reads the reply as a plain String;
     * FollowReq uses the same path but maps to FocusBean.
     */
    public static class CircleFocusReq extends BaseRequest {

        public CircleFocusReq(Map<String, Object> map) {
            addParams(map);
        }

        @Override
        public Class getResponseClazz() {
            return String.class;
        }

        @Override
        public String getApi() {
            return "user/focus_on";
        }
    }

    /**
     * Adds nothing itself, so the map must already hold every key that quanzi/member/add needs.
     */
    public static class CircleJoiReq extends BaseRequest {

        public CircleJoiReq(Map<String, Object> map) {
            addParams(map);
        }

        @Override
        public Class getResponseClazz() {
            return String.class;
        }

        @Override
        public String getApi() {
            return "quanzi/member/add";
        }
    }

    /**
     * Has no map constructor, so post fields must be added through inherited methods before
     * sending.
     */
    public static class CircleDocPubReq extends BaseRequest {
        @Override
        public Class getResponseClazz() {
            return String.class;
        }


        @Override
        public String getApi() {
            return "topic/topic_post";
        }
    }

    /**
     * Takes no parameters and maps hot topics to CirclePubRelTopicData.
     */
    public static class CirclePubRelTopicReq extends BaseRequest {
        @Override
        public Class getResponseClazz() {
            return CirclePubRelTopicData.class;
        }

        @Override
        public String getApi() {
            return "topic/hot_host";
        }
    }

    /**
     * Lists circles into CirclePubRelData, with every parameter taken from the map.
     */
    public static class CirclePubRelCircleReq extends BaseRequest {
        public CirclePubRelCircleReq(Map<String, Object> map) {
            addParams(map);
        }

        @Override
        public Class getResponseClazz() {
            return CirclePubRelData.class;
        }

        @Override
        public String getApi() {
            return "quanzi/list";
        }
    }

    /**
     * Lists a circle's members into CircleInnerPeoData.
     */
    public static class CirclePersonListReq extends BaseRequest {

        public CirclePersonListReq(Map<String, Object> map) {
            addParams(map);
        }

        @Override
        public Class getResponseClazz() {
            return CircleInnerPeoData.class;
        }

        @Override
        public String getApi() {
            return "quanzi/member/list";
        }
    }

    /**
     * Shares topic/topic_like with LikeReq's TOPIC type, but takes raw parameters and reads a
     * String reply.
     */
    public static class CircleGiveLikeReq extends BaseRequest {

        public CircleGiveLikeReq(Map<String, Object> map) {
            addParams(map);
        }

        @Override
        public Class getResponseClazz() {
            return String.class;
        }

        @Override
        public String getApi() {
            return "topic/topic_like";
        }
    }

    /**
     * Counterpart of CircleJoiReq on the quanzi/member/quit path.
     */
    public static class LeaveCircleReq extends BaseRequest {
        public LeaveCircleReq(Map<String, Object> map) {
            addParams(map);
        }

        @Override
        public Class getResponseClazz() {
            return String.class;
        }

        @Override
        public String getApi() {
            return "quanzi/member/quit";
        }
    }

    /**
     * Lists topics by circle into CirclePubData, with all parameters from the map.
     */
    public static class CirclePubListReq extends BaseRequest {
        public CirclePubListReq(Map<String, Object> map) {
            addParams(map);
        }

        @Override
        public Class getResponseClazz() {
            return CirclePubData.class;
        }

        @Override
        public String getApi() {
            return "topic/topic_list_by_quanzi";
        }
    }


    /**
     * Loads a circle's header details from quanzi/info into CircleDetailData.
     */
    public static class CircleHeadDataReq extends BaseRequest {
        public CircleHeadDataReq(Map<String, Object> map) {
            addParams(map);
        }

        @Override
        public Class getResponseClazz() {
            return CircleDetailData.class;
        }

        @Override
        public String getApi() {
            return "quanzi/info";
        }
    }
}
