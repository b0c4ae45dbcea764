/*
 * Blocks df_bh through the FOLLOW path by sending type addblack; no response class is declared.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.net.API;

public class BlockUserReq extends BaseRequest {

    public BlockUserReq(String dfBianhao) {
        addParams("df_bh",dfBianhao);
        addParams("type","addblack");
    }

    @Override
    public String getApi() {
        return API.USER.FOLLOW;
    }

    @Override
    public Class getResponseClazz() {
        return null;
    }
}
