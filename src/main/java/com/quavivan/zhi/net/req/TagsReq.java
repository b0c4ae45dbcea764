/*
 * Looks up the tags for one bianhao through user/tags, sending it under the key bianhao and
 * parsing the reply as TagBean.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.TagBean;

public class TagsReq extends BaseRequest {

    public TagsReq(String bianhao) {
        addParams("bianhao", bianhao);
    }

    @Override
    public Class getResponseClazz() {
        return TagBean.class;
    }

    @Override
    public String getApi() {
        return "user/tags";
    }
}
