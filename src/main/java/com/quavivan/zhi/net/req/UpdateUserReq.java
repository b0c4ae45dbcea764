/*
 * Posts a caller-built map to info/info_update with no response class. UserEditApplyReq uses the
 * same endpoint but declares String.
 */
package com.quavivan.zhi.net.req;

import java.util.Map;

public class UpdateUserReq extends BaseRequest {


    public UpdateUserReq(Map<String,Object> params) {
        addParams(params);
    }

    @Override
    public String getApi() {
        return "info/info_update";
    }

    @Override
    public Class getResponseClazz() {
        return null;
    }
}
