/*
 * Calls user/user_sign_in with no parameters and names no response class.
 */
package com.quavivan.zhi.net.req;

public class SignInReq extends BaseRequest
{

    @Override
    public String getApi()
    {
        return "user/user_sign_in";
    }

    @Override
    public Class getResponseClazz()
    {
        return null;
    }
}
