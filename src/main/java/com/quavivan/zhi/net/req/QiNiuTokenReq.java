/*
 * Requests public/oss_token with a caller's map and reads the reply into QiNiuTokenEntity; no keys
 * are added here.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.QiNiuTokenEntity;

import java.util.Map;

public class QiNiuTokenReq extends BaseRequest{

    public QiNiuTokenReq(Map<String,Object> param){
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
