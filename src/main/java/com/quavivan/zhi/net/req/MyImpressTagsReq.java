/*
 * Loads user/impression_list for the value passed in, sent under the key df_bh, and reads the
 * reply into MyImpressTagData.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.MyImpressTagData;

public class MyImpressTagsReq extends BaseRequest
{
    public MyImpressTagsReq(String bianhao)
    {
        addParams("df_bh", bianhao);
    }

    @Override
    public Class getResponseClazz()
    {
        return MyImpressTagData.class;
    }

    @Override
    public String getApi()
    {
        return "user/impression_list";
    }
}
