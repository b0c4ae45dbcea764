/*
 * Posts a caller-built map to info/update_pipei. getResponseClazz returns null, so no response
 * type is declared.
 */
package com.quavivan.zhi.net.req;

import java.util.Map;

public class UpdatePiPeiReq extends BaseRequest {
    public UpdatePiPeiReq(Map<String, Object> param) {
        addParams(param);
    }

    @Override
    public String getApi() {
        return "info/update_pipei";
    }

    @Override
    public Class getResponseClazz() {
        return null;
    }
}
