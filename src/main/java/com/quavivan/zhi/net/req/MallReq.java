/*
 * Requests mall/index for one place, sending that value under the key place and reading the reply
 * into MallEntity.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.MallEntity;

public class MallReq extends BaseRequest
{

    public MallReq(String place)
    {
        addParams("place", place);
    }

    @Override
    public Class getResponseClazz()
    {
        return MallEntity.class;
    }

    @Override
    public String getApi()
    {
        return "mall/index";
    }
}
