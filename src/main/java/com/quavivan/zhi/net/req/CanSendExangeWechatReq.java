/*
 * Sends df_bh to the EXC_IF_WECHAT path, with type fixed to the string "1", and maps the reply to
 * HistoryBean.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.HistoryBean;
import com.quavivan.zhi.net.API;

public class CanSendExangeWechatReq extends BaseRequest {

    public CanSendExangeWechatReq(String df_bh) {
        addParams("df_bh",df_bh);
        addParams("type","1");
    }

    @Override
    public Class getResponseClazz() {
        return HistoryBean.class;
    }

    @Override
    public String getApi() {
        return API.CHAT.EXC_IF_WECHAT;
    }
}
