/*
 * Sends the chat limit setting as setting_status and expects only the BaseResponse envelope.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.net.API;
import com.quavivan.zhi.net.resp.BaseResponse;

public class ChatLimitReq extends BaseRequest {

    public ChatLimitReq(int settingStatus){
        addParams("setting_status",settingStatus);
    }



    @Override
    public Class getResponseClazz() {
        return BaseResponse.class;
    }

    @Override
    public String getApi() {
        return API.CHAT.SETTING_LIMIT;
    }

    /**
     * Named values for the constructor's settingStatus: ALL_USER is 0 and AUTHED_USER is 1. The
     * int parameter itself accepts any number.
     */
    public interface SettingStatus {
        int ALL_USER = 0;
        int AUTHED_USER = 1;
    }
}
