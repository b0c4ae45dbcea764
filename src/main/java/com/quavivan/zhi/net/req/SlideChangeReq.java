/*
 * Sends a caller's map unchanged to slide/exchange; no keys are added here and no response class
 * is named.
 */
package com.quavivan.zhi.net.req;

import java.util.Map;

public class SlideChangeReq extends BaseRequest
{

    public SlideChangeReq(Map<String, Object> params)
    {
        addParams(params);
    }

    @Override
    public String getApi()
    {
        return "slide/exchange";
    }

    @Override
    public Class getResponseClazz()
    {
        return null;
    }
}
