/*
 * The constructor fixes the request at page 1 with limit 20 and maps the push order list to
 * ExposureListBean.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.ExposureListBean;

public class ExposureListReq extends BaseRequest {
    public ExposureListReq() {
        addParams("page", 1);
        addParams("limit", 20);
    }

    @Override
    public Class getResponseClazz() {
        return ExposureListBean.class;
    }

    @Override
    public String getApi() {
        return "lover/pushorder_list";
    }
}
