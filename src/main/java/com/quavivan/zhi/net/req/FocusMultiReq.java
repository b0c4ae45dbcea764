package com.quavivan.zhi.net.req;

import android.text.TextUtils;

import com.quavivan.zhi.net.API;

import java.util.List;

/**
 * Follows several users at once; their bianhao go comma-joined in "bianhao_list", as in
 * SayHelloReq.
 */
public class FocusMultiReq extends BaseRequest {
    public FocusMultiReq(List<String> bianhaoList) {
        addParams("bianhao_list", TextUtils.join(",", bianhaoList));
    }

    @Override
    public String getApi() {
        return API.USER.FOCUS_MULTI;
    }

    @Override
    public Class getResponseClazz() {
        return null;
    }
}
