/*
 * Calls activity/index, the same path as MyActivityListReq, but sends city as a String with no
 * page or limit, and reads the reply into SameCityActivityEntity.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.SameCityActivityEntity;

public class SameCityActivityReq extends BaseRequest
{
    public SameCityActivityReq(String city)
    {
        addParams("city", city);
    }

    @Override
    public Class getResponseClazz()
    {
        return SameCityActivityEntity.class;
    }

    @Override
    public String getApi()
    {
        return "activity/index";
    }
}
