/*
 * Pages user/visit_list with cate 2 into FangKeEntity; FangKeSeeOtherReq uses the same path with
 * cate 1.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.FangKeEntity;

public class FangKeSeeMeReq extends BaseRequest{
    public FangKeSeeMeReq(int page) {
        addParams("page", page);
        addParams("cate", 2);
    }

    @Override
    public Class getResponseClazz() {
        return FangKeEntity.class;
    }

    @Override
    public String getApi() {
        return "user/visit_list";
    }
}
