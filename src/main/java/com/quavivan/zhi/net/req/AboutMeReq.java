/*
 * Sends the given df_bh to the ABOUT_ME path and maps the reply to AboutMeList; it adds no other
 * parameters.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.AboutMeList;
import com.quavivan.zhi.net.API;

public class AboutMeReq<T> extends BaseRequest {
    public AboutMeReq(String df_bh) {
        addParams("df_bh",df_bh);
    }

    @Override
    public Class getResponseClazz() {
        return AboutMeList.class;
    }

    @Override
    public String getApi() {
        return API.USER.ABOUT_ME;
    }
}
