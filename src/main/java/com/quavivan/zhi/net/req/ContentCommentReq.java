/*
 * Posts an article comment using only the caller's map; getResponseClazz returns null, so no
 * entity class is given.
 */
package com.quavivan.zhi.net.req;

import java.util.Map;

public class ContentCommentReq extends BaseRequest {
    public ContentCommentReq(Map<String, Object> params) {
        addParams(params);
    }

    @Override
    public String getApi() {
        return "article/comment";
    }

    @Override
    public Class getResponseClazz() {
        return null;
    }
}
