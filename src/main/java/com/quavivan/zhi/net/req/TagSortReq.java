/*
 * Sends a request to perfect/tag/sort with no parameters and maps the reply to TagSortBean.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.TagSortBean;

public class TagSortReq extends BaseRequest {

    @Override
    public Class getResponseClazz() {
        return TagSortBean.class;
    }

    @Override
    public String getApi() {
        return "perfect/tag/sort";
    }

}
