/*
 * Fetches one page of mall items of a given type for a place; the reply uses the same MallBeanList
 * class as MallSearchReq.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.MallBeanList;

public class MallTypeReq extends BaseRequest
{
    public MallTypeReq(String type, String place, int page)
    {
        addParams("type", type);
        addParams("place", place);
        addParams("page", page);
    }

    @Override
    public Class getResponseClazz()
    {
        return MallBeanList.class;
    }

    @Override
    public String getApi()
    {
        return "mall/mall_type_info";
    }

}
