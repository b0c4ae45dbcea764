/*
 * Requests a WeChat exchange for the user in df_bh. The flag picks the endpoint: true gives
 * chat/force_wechat_reduce and false gives chat/force_wechat. Both are mapped to WeChatInfoEntity.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.WeChatInfoEntity;

public class ForceWeChatReq extends BaseRequest {
    private boolean mForceWeChatReduce = false;

    public ForceWeChatReq(String df_bh, boolean forceWeChatReduce) {
        addParams("df_bh", df_bh);
        mForceWeChatReduce = forceWeChatReduce;
    }

    @Override
    public String getApi() {
        return mForceWeChatReduce ? "chat/force_wechat_reduce" : "chat/force_wechat";
    }

    @Override
    public Class getResponseClazz() {
        return WeChatInfoEntity.class;
    }


}
