/*
 * Pages through user/friend_list with the caller's page number and a fixed limit of 10, reading
 * the reply into ZhiYouList.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.ZhiYouList;

public class MyZhiYouReq extends BaseRequest
{
    public MyZhiYouReq(int page)
    {
        addParams("page", page);
        addParams("limit", 10);
    }

    @Override
    public Class getResponseClazz()
    {
        return ZhiYouList.class;
    }

    @Override
    public String getApi()
    {
        return "user/friend_list";
    }

}
