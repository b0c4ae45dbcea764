/*
 * Calls user/focus_on with df_bh and the type string exactly as given and maps the reply to
 * FocusBean; CircleFocusReq uses the same path with a raw map.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.FocusBean;

public class FollowReq extends BaseRequest{


    public FollowReq(String dfBianhao, boolean follow,String type) {
        addParams("df_bh", dfBianhao);
        addParams("type",type);
    }

    @Override
    public Class getResponseClazz() {
        return FocusBean.class;
    }

    @Override
    public String getApi() {
        return "user/focus_on";
    }
}
