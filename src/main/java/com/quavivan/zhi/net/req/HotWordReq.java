/*
 * Fetches hot search words with no parameters into HotWordListBean.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.HotWordListBean;

public class HotWordReq extends BaseRequest {
    @Override
    public Class getResponseClazz() {
        return HotWordListBean.class;
    }

    @Override
    public String getApi() {
        return "info/search_hot";
    }
}
