/*
 * Fetches nearby/list for a position string and a gender value, ten per page, and reads the reply
 * as UserTopList.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.UserTopList;

public class NearbyReq extends BaseRequest
{
    public NearbyReq(String position, int page, int gender)
    {
        addParams("position", position);
        addParams("page", page);
        addParams("limit", 10);
        addParams("gender",gender);
    }

    @Override
    public Class getResponseClazz()
    {
        return UserTopList.class;
    }

    @Override
    public String getApi()
    {
        return "nearby/list";
    }
}
