/*
 * Adds a diary entry with every field taken from the caller's map; getResponseClazz returns null.
 */
package com.quavivan.zhi.net.req;

import java.util.Map;

public class DiaryPostReq extends BaseRequest {
    public DiaryPostReq(Map<String, Object> param) {
        addParams(param);
    }

    @Override
    public String getApi() {
        return "diary/add";
    }

    @Override
    public Class getResponseClazz() {
        return null;
    }
}
