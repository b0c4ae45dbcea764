/*
 * Passes a caller-built map to the CART path, so the map alone decides what is sent, and maps the
 * reply to CartBean.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.CartBean;
import com.quavivan.zhi.net.API;

import java.util.Map;

public class CartOperationReq extends BaseRequest {

    public CartOperationReq(Map<String, Object> param) {
        addParams(param);
    }

    @Override
    public Class getResponseClazz() {
        return CartBean.class;
    }

    @Override
    public String getApi() {
        return API.MALL.CART;
    }
}
