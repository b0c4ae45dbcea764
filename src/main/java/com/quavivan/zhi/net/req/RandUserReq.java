/*
 * Calls chat/rand_hello_user with no parameters and reads the reply into RandUserEntity.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.RandUserEntity;

public class RandUserReq extends BaseRequest
{
    @Override
    public Class getResponseClazz()
    {
        return RandUserEntity.class;
    }

    @Override
    public String getApi()
    {
        return "chat/rand_hello_user";
    }
}
