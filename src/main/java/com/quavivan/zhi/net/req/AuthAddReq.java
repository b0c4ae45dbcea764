/*
 * Submits a verification of one auth_type, with its value and images, to the ZHIMA_AUTH path.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.net.API;
import com.quavivan.zhi.net.resp.BaseResponse;

public class AuthAddReq extends BaseRequest {

    public AuthAddReq(int auth_type,String value, String images) {
        addParams("auth_type",auth_type);
        // 按认证类型决定参数名
        if (auth_type == 3){
            addParams("home",value);
        }else if (auth_type == 1){
            addParams("score",value);
        }else if (auth_type == 2){
            addParams("school",value);
        }else {
            addParams("car",value);
        }
        addParams("images",images);
    }

    @Override
    public Class getResponseClazz() {
        return BaseResponse.class;
    }

    @Override
    public String getApi() {
        return API.TOPIC.ZHIMA_AUTH;
    }
}
