/*
 * Gathers the request types used to fetch host types, tag suggestions, user rankings,
 * recommendation lists and circle lists. Each nested class extends BaseRequest and supplies two
 * things: getApi gives the relative endpoint path, and getResponseClazz gives the class the reply
 * is read into. Constructors that take a map forward every entry to addParams, so the caller
 * decides which keys are sent. The classes without a constructor send no parameters of their own.
 * The outer class holds no state and serves only as a namespace.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.CircleData;
import com.quavivan.zhi.entity.HostTypeList;
import com.quavivan.zhi.entity.NewAddEntity;
import com.quavivan.zhi.entity.RecommendTagList;
import com.quavivan.zhi.entity.TopicList;
import com.quavivan.zhi.entity.UserRecoData;
import com.quavivan.zhi.entity.UserTopList;

import java.util.Map;

public class MakeFriendsReqWrap
{
    public static class HostTypeReq extends BaseRequest
    {

        public HostTypeReq(Map<String, Object> params)
        {
            // Keys and values are passed through unchanged; no key is required or checked here.
            addParams(params);
        }

        @Override
        public Class getResponseClazz()
        {
            return HostTypeList.class;
        }

        @Override
        public String getApi()
        {
            return "topic/host_type";
        }
    }

    public static class RecommendReq extends BaseRequest
    {
        public RecommendReq(Map<String, Object> params)
        {
            addParams(params);
        }


        @Override
        public Class getResponseClazz()
        {
            return RecommendTagList.class;
        }

        @Override
        public String getApi()
        {
            return "perfect/tag/rand";
        }

    }

    public static class UserTopReq extends  BaseRequest
    {

        public UserTopReq(Map<String,Object> params)
        {
            addParams(params);
        }

        @Override
        public Class getResponseClazz()
        {
            return UserTopList.class;
        }

        @Override
        public String getApi()
        {
            return "info/user_top";
        }
    }

    // 为你推荐里的似新人榜
    public static class RecoNewForYouReq extends BaseRequest
    {

        /**
         * No constructor is declared, so this request adds no parameters of its own.
         */
        @Override
        public Class getResponseClazz()
        {
            return TopicList.class;
        }

        @Override
        public String getApi()
        {
            return "info/user_new_list";
        }
    }

    // 为你推荐的附近的人
    public static class RecoNearByForYouReq extends BaseRequest
    {
        public RecoNearByForYouReq(Map<String, Object> params)
        {
            addParams(params);
        }

        @Override
        public Class getResponseClazz()
        {
            // Uses the same nearby/list endpoint as NearbyReq but reads the reply as TopicList
            // rather than UserTopList.
            return TopicList.class;
        }

        @Override
        public String getApi()
        {
            return "nearby/list";
        }
    }

    public static class RecoForYouReq extends BaseRequest
    {
        public RecoForYouReq(Map<String, Object> params)
        {
            addParams(params);

        }

        @Override
        public Class getResponseClazz()
        {
            // UserTopReq reads info/user_top into UserTopList, while this class reads
            // info/user_top_list into UserRecoData.
            return UserRecoData.class;
        }

        @Override
        public String getApi()
        {
            return "info/user_top_list";
        }

    }

    public static class PeopleRankReq extends BaseRequest
    {

        @Override
        public Class getResponseClazz()
        {
            // PeopleRankReq and CircleReq return the same endpoint and response class and add no
            // parameters, so either one builds the same request.
            return CircleData.class;
        }

        @Override
        public String getApi()
        {
            return "quanzi/list";
        }

    }

    public static class NewADDVipReq extends BaseRequest
    {

        public NewADDVipReq(Map<String,Object> params)
        {
            addParams(params);
        }

        @Override
        public Class getResponseClazz()
        {
            return NewAddEntity.class;
        }

        @Override
        public String getApi()
        {
            // This path differs from the info/user_new_list used by RecoNewForYouReq, and unlike
            // that class this one forwards a caller's map.
            return "info/user_new_list_vp";
        }
    }

    public static class CircleReq extends BaseRequest
    {

        @Override
        public Class getResponseClazz()
        {
            return CircleData.class;
        }

        @Override
        public String getApi()
        {
            return "quanzi/list";
        }
    }

}
