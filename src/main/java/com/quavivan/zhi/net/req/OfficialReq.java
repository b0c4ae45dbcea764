/*
 * Pages through activity/official. Unlike MyZhiYouReq and NearbyReq, the caller sets the limit, so
 * page and limit are both sent as given.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.OfficialEntityList;

public class OfficialReq extends BaseRequest
{

    public OfficialReq(int page, int limit)
    {
        addParams("page", page);
        addParams("limit", limit);
    }

    @Override
    public Class getResponseClazz()
    {
        return OfficialEntityList.class;
    }

    @Override
    public String getApi()
    {
        return "activity/official";
    }
}
