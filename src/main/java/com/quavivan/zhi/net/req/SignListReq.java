/*
 * Calls user/sign_rewards with no parameters and reads the reply into SigninDataBean.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.SigninDataBean;

public class SignListReq extends BaseRequest
{

    @Override
    public Class getResponseClazz()
    {
        return SigninDataBean.class;
    }

    @Override
    public String getApi()
    {
        return "user/sign_rewards";
    }
}
