/*
 * Sends an int share_status to chat/share_limit and reads only a plain BaseResponse.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.net.resp.BaseResponse;

public class ShareLimitReq extends BaseRequest
{

    public ShareLimitReq(int share_status)
    {
        addParams("share_status",share_status);
    }

    @Override
    public Class getResponseClazz()
    {
        return BaseResponse.class;
    }

    @Override
    public String getApi()
    {
        return "chat/share_limit";
    }
}
