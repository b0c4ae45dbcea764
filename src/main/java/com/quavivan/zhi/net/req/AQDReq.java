/*
 * Requests the AQD_PAY path with only the shared headers and no parameters of its own, mapping the
 * reply data to AQDEntity.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.AQDEntity;
import com.quavivan.zhi.net.API;

public class AQDReq extends BaseRequest {
    @Override
    public Class getResponseClazz() {
        return AQDEntity.class;
    }

    @Override
    public String getApi() {
        return API.PAY.AQD_PAY;
    }
}
