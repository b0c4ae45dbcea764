/*
 * Submits a name and an idcard to info/certification with type always set to "upd", and reads the
 * reply as BaseResponse.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.net.resp.BaseResponse;

public class VerifyIdCardReq extends BaseRequest {

    public VerifyIdCardReq(String name, String idcard) {
        addParams("type", "upd");
        addParams("name", name);
        addParams("idcard", idcard);
    }

    @Override
    public Class getResponseClazz() {
        return BaseResponse.class;
    }

    @Override
    public String getApi() {
        return "info/certification";
    }
}
