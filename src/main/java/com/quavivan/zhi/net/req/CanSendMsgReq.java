/*
 * Sends df_bh, type and the int if_use_aqd to the CAN_SEND_MESSAGE path and maps the reply to
 * ChatCodeBean.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.ChatCodeBean;
import com.quavivan.zhi.net.API;

public class CanSendMsgReq extends BaseRequest {

    public CanSendMsgReq(String df_bh, String type,int if_use_aqd) {
        addParams("df_bh",df_bh);
        addParams("type",type);
        addParams("if_use_aqd",if_use_aqd);
    }

    @Override
    public Class getResponseClazz() {
        return ChatCodeBean.class;
    }

    @Override
    public String getApi() {
        return API.CHAT.CAN_SEND_MESSAGE;
    }
}
