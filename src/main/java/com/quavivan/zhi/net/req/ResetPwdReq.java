/*
 * Sends phone, SMS code and password to user/for_get_pass. The password goes through MD5Util.md5
 * just as in RegisterReq, so both requests send it in the same form.
 */
package com.quavivan.zhi.net.req;

import com.base.lib.util.MD5Util;

public class ResetPwdReq extends BaseRequest
{
    public ResetPwdReq(String phone, String pwd, String smsCode)
    {
        addParams("phone", phone);
        addParams("vcode", smsCode);
        addParams("password", MD5Util.md5(pwd));
    }

    @Override
    public String getApi()
    {
        return "user/for_get_pass";
    }

    @Override
    public Class getResponseClazz()
    {
        return null;
    }
}
