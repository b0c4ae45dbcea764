/*
 * Serves three topic host lists through one class. The Type chosen at construction picks the
 * endpoint in getApi, and all three share RecommendTopicList as their response class.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.RecommendTopicList;

public class RecommendTopicReq extends BaseRequest
{
    private Type mType;

    public enum Type
    {
        RECOMMEND_HOST, ALL_HOST, MY_FOCUS_HOST;
    }

    public RecommendTopicReq()
    {
        // The no-argument form sends no parameters.
        mType = Type.RECOMMEND_HOST;
    }

    public RecommendTopicReq(Type type, int page, int limit)
    {
        mType = type;
        // RECOMMEND_HOST ignores page and limit. For example, (RECOMMEND_HOST, 2, 20) sends
        // nothing, while (ALL_HOST, 2, 20) sends page 2 and limit 20. A null type also passes this
        // test and sends both.
        if (type != Type.RECOMMEND_HOST)
        {
            addParams("page", page);
            addParams("limit", limit);
        }
    }

    @Override
    public String getApi()
    {
        if (mType == Type.ALL_HOST)
        {
            return "topic/all_host";
        }
        else if (mType == Type.MY_FOCUS_HOST)
        {
            return "topic/my_focus_host";
        }
        else
        {
            // Any other value, including a null type, falls back to the recommend path.
            return "topic/recommend_host";
        }
    }

    @Override
    public Class getResponseClazz()
    {
        return RecommendTopicList.class;
    }


}
