/*
 * Calls slide/match without parameters; its reply uses the same MatchList class as MatchListReq.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.MatchList;

public class MatchReq extends BaseRequest
{
    @Override
    public Class getResponseClazz()
    {
        return MatchList.class;
    }

    @Override
    public String getApi()
    {
        return "slide/match";
    }
}
