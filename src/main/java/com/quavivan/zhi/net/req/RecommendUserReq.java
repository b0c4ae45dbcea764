/*
 * Fetches daily or past recommended users, choosing the endpoint from the Type given at
 * construction; the reply is RecommendUserList in both cases.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.RecommendUserList;

public class RecommendUserReq extends BaseRequest
{
    private Type mType;

    public enum Type
    {
        DAILY, HISTORY;
    }

    public RecommendUserReq(Type type, int page, int limit)
    {
        mType = type;
        // This form sends page and limit for either type; the one-argument form sends neither.
        addParams("page", page);
        addParams("limit", limit);
    }

    public RecommendUserReq(Type type)
    {
        mType = type;
    }

    @Override
    public String getApi()
    {
        if (mType == Type.DAILY)
        {
            return "user/daily_recommend";
        }
        else if (mType == Type.HISTORY)
        {
            return "user/recommend_history";
        }
        else
        {
            // Reached only when mType is null, which also maps to the daily path.
            return "user/daily_recommend";
        }
    }

    @Override
    public Class getResponseClazz()
    {
        return RecommendUserList.class;
    }
}
