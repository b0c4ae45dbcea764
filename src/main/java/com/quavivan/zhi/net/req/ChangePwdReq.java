/*
 * Changes the password: both the old and the new one are hashed with MD5Util.md5 before they are
 * added, so only hashes go into the parameters; the reply maps to UserInfoEntity.
 */
package com.quavivan.zhi.net.req;

import com.base.lib.util.MD5Util;
import com.quavivan.zhi.entity.UserInfoEntity;
import com.quavivan.zhi.net.API;

public class ChangePwdReq extends BaseRequest {

    public ChangePwdReq(String oldPwd,String newPwd) {
        addParams("old_pass",MD5Util.md5(oldPwd));
        addParams("new_pass",MD5Util.md5(newPwd));
    }

    @Override
    public Class getResponseClazz() {
        return UserInfoEntity.class;
    }

    @Override
    public String getApi() {
        return API.USER.CHANGE_PWD;
    }
}
