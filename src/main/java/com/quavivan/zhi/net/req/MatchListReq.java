/*
 * Fetches slide/matched_list with no parameters and reads the reply into MatchList.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.MatchList;

public class MatchListReq extends BaseRequest
{
    @Override
    public Class getResponseClazz()
    {
        return MatchList.class;
    }

    @Override
    public String getApi()
    {
        return "slide/matched_list";
    }
}
