/*
 * Calls chat/say_hello_limit with no parameters and reads only a plain BaseResponse, not a
 * specific entity class.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.net.resp.BaseResponse;

public class OneKeySayHelloReq extends BaseRequest
{

    @Override
    public Class getResponseClazz()
    {
        return BaseResponse.class;
    }

    @Override
    public String getApi()
    {
        return "chat/say_hello_limit";
    }
}
