/*
 * Sends a caller-supplied parameter map to slide/like. getResponseClazz returns null, so no
 * response type is declared.
 */
package com.quavivan.zhi.net.req;

import java.util.Map;

public class SlideLikeReq extends BaseRequest {
    public SlideLikeReq(Map<String, Object> param) {
        addParams(param);
    }

    @Override
    public String getApi() {
        return "slide/like";
    }

    @Override
    public Class getResponseClazz() {
        return null;
    }
}
