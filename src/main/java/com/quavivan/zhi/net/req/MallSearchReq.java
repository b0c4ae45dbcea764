/*
 * Runs a paged keyword search of the mall: the keyword goes under q, and place and page are sent
 * with it.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.MallBeanList;

public class MallSearchReq extends BaseRequest
{

    public MallSearchReq(String k_w, String place, int page)
    {
        addParams("q", k_w);
        addParams("place", place);
        // The page is added as an int, not converted to a string first.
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
        return "mall/search";
    }
}
