/*
 * Calls user/get_sign_reward with no parameters and reads only a plain BaseResponse.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.net.resp.BaseResponse;

public class SignPrizeReq extends BaseRequest
{
    @Override
    public Class getResponseClazz()
    {
        return BaseResponse.class;
    }

    @Override
    public String getApi()
    {
        return "user/get_sign_reward";
    }
}
