/*
 * Picks its endpoint by constructor. The no-argument form uses user/user_info, while the bianhao
 * form sends the value as df_bh and uses info/hy_info. Both forms parse the reply as
 * UserInfoEntity.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.UserInfoEntity;

public class UserInfoReq extends BaseRequest {

    public static int TYPE_MY = 1;
    public static int TYPE_OTHER = 2;
    private int mType = TYPE_MY;

    public UserInfoReq(String bianhao) {
        this.mType = TYPE_MY;
        addParams("df_bh", bianhao);
        // The constructor ends with mType set to TYPE_OTHER, which makes getApi choose
        // info/hy_info.
        mType = TYPE_OTHER;
    }

    public UserInfoReq() {
        this.mType = TYPE_MY;
        mType = TYPE_MY;
    }


    @Override
    public String getApi() {
        if (mType == TYPE_MY) {
            return "user/user_info";
        } else {
            return "info/hy_info";
        }
    }


    @Override
    public Class getResponseClazz() {
        return UserInfoEntity.class;
    }


}
