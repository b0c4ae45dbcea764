/*
 * Loads a mall item's details from goods_id and a page into GoodDetailBean; the page is sent as a
 * String, not an int.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.GoodDetailBean;

public class DetailInfoReq extends BaseRequest {
    public DetailInfoReq(String id, String page) {
        addParams("goods_id", id);
        addParams("page", page);
    }

    @Override
    public Class getResponseClazz() {
        return GoodDetailBean.class;
    }

    @Override
    public String getApi() {
        return "mall/info";
    }
}
