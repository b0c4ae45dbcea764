/*
 * Calls user/rand_focus with no parameters and reads the reply into RandFocusList.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.RandFocusList;

public class RandFocusReq extends BaseRequest
{
    @Override
    public Class getResponseClazz()
    {
        return RandFocusList.class;
    }

    @Override
    public String getApi()
    {
        return "user/rand_focus";
    }
}
