/*
 * Calls pay/vip_pay with no parameters and reads the reply into VipEntity.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.VipEntity;

public class PayVipReq extends BaseRequest
{
    @Override
    public Class getResponseClazz()
    {
        return VipEntity.class;
    }

    @Override
    public String getApi()
    {
        return "pay/vip_pay";
    }
}
