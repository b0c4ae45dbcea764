/*
 * Request for public/oss_token whose parameters are copied from the given map and whose response
 * class is QiNiuTokenEntity.
 */
package com.tencent.qcloud.tim.uikit.net;

import java.util.Map;

public class QiNiuTokenReq extends BaseRequest {

    public QiNiuTokenReq(Map<String, Object> param) {
        addParams(param);
    }

    @Override
    public Class getResponseClazz() {
        return QiNiuTokenEntity.class;
    }

    @Override
    public String getApi() {
        return "public/oss_token";
    }
}
