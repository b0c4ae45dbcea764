/*
 * Sends cate and status to user/identification_show and maps the reply to BaseResponse.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.net.resp.BaseResponse;

public class IdentificationShowReq extends BaseRequest {
    public IdentificationShowReq(int cate, int status) {
        addParams("cate", cate);
        addParams("status", status);
    }
    @Override
    public Class getResponseClazz() {
        return BaseResponse.class;
    }

    @Override
    public String getApi() {
        return "user/identification_show";
    }

    /**
     * Values for the cate argument: COMPANY is 1 and SCHOOL is 2; interface fields are implicitly
     * static final.
     */
    public interface Cate{
        public int SCHOOL=2;
        public int COMPANY=1;
    }
}
