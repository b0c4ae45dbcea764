/*
 * Builds the request for user/register from phone, SMS code, password, invite code, ip and xjd,
 * and reads the reply into UserInfoEntity.
 */
package com.quavivan.zhi.net.req;

import com.base.lib.util.MD5Util;
import com.quavivan.zhi.entity.UserInfoEntity;

public class RegisterReq extends BaseRequest
{
    public RegisterReq(String phone, String pwd, String smsCode, String inviteCode, String ip, String xjd)
    {
        addParams("phone", phone);
        addParams("vcode", smsCode);
        // Only the MD5Util.md5 form of pwd is added; the raw pwd is never put into the parameters.
        addParams("password", MD5Util.md5(pwd));
        addParams("invite_code", inviteCode);
        addParams("ip", ip);
        addParams("xjd", xjd);
    }

    @Override
    public Class getResponseClazz()
    {
        return UserInfoEntity.class;
    }

    @Override
    public String getApi()
    {
        return "user/register";
    }
}
