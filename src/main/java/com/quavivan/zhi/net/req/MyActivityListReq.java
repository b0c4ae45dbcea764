/*
 * Fetches one page of activity/index for a numeric city id.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.MyActivityListEntity;

public class MyActivityListReq extends BaseRequest
{

    public MyActivityListReq(int city, int page)
    {
        addParams("city", city);
        addParams("page",page);
        // The page size is fixed at 20 and can't be set through this constructor.
        addParams("limit",20);
    }

    @Override
    public Class getResponseClazz()
    {
        return MyActivityListEntity.class;
    }

    @Override
    public String getApi()
    {
        return "activity/index";
    }
}
