/*
 * Calls user/sign_rank with no parameters and reads the reply into SignRankList.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.SignRankList;

public class SignRankListReq extends BaseRequest
{

    @Override
    public Class getResponseClazz()
    {
        return SignRankList.class;
    }

    @Override
    public String getApi()
    {
        return "user/sign_rank";
    }
}
