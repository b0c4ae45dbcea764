/*
 * Calls user/sign_count with no parameters and reads the reply into SignCountBean.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.SignCountBean;

public class SignCountReq extends BaseRequest
{

    @Override
    public Class getResponseClazz()
    {
        return SignCountBean.class;
    }

    @Override
    public String getApi()
    {
        return "user/sign_count";
    }

}
