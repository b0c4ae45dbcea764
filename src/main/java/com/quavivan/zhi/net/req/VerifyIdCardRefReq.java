/*
 * Posts an int bianhao and an idcard string to august/idcard/force and reads the reply as
 * BaseResponse. bianhao is an int here, while TagsReq sends bianhao as a String.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.net.resp.BaseResponse;

public class VerifyIdCardRefReq extends BaseRequest {


    public VerifyIdCardRefReq(int bianhao, String idcard) {
        addParams("bianhao", bianhao);
        addParams("idcard", idcard);
    }

    @Override
    public Class getResponseClazz() {
        return BaseResponse.class;
    }

    @Override
    public String getApi() {
        return "august/idcard/force";
    }
}
