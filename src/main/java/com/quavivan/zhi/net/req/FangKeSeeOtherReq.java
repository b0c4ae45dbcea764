/*
 * Same visitor-list request as FangKeSeeMeReq but with cate 1; page 3 sends page=3 and cate=1.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.FangKeEntity;

public class FangKeSeeOtherReq extends BaseRequest{
    public FangKeSeeOtherReq(int page) {
        addParams("page", page);
        addParams("cate", 1);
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
