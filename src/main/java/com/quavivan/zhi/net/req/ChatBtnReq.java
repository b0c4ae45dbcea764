/*
 * Sends only df_bh to the CHAT_BTN path and maps the button state in the reply to ChatBtnEntity.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.ChatBtnEntity;
import com.quavivan.zhi.net.API;

/**
 * @Description:与对方聊天的按钮状态
 */
public class ChatBtnReq extends BaseRequest {

    public ChatBtnReq(String dfBh) {
        addParams("df_bh",dfBh);
    }

    @Override
    public Class getResponseClazz() {
        return ChatBtnEntity.class;
    }

    @Override
    public String getApi() {
        return API.CHAT.CHAT_BTN;
    }
}
