/*
 * Asks sms/reg_send to send an SMS code to the given phone number, along with the type string
 * passed alongside it. The reply is read as BaseResponse.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.net.resp.BaseResponse;

public class SmsCodeReq extends BaseRequest {
    public SmsCodeReq(String phone, String type) {
        addParams("phone", phone);
        addParams("type", type);
    }

    @Override
    public Class getResponseClazz() {
        return BaseResponse.class;
    }

    @Override
    public String getApi() {
        return "sms/reg_send";
    }
}
