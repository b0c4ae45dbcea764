/*
 * Shared base of the request classes here: a subclass adds body parameters through addParams in
 * its constructor and names its path and reply type. This class supplies the base URL, the
 * BaseResponse envelope class and the headers. Headers are rebuilt from app state on each
 * getHeaderParams call, so a new token, user or location applies to the next call without
 * recreating the request.
 */
package com.quavivan.zhi.net.req;

import android.os.Build;

import com.base.lib.net.IBaseRequest;
import com.base.lib.net.IServerResponse;
import com.base.lib.util.AppUtils;
import com.base.lib.util.DeviceUtils;
import com.quavivan.zhi.App;
import com.quavivan.zhi.net.API;
import com.quavivan.zhi.net.resp.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 基础请求封装
 */
public abstract class BaseRequest implements IBaseRequest {
    protected final Map<String, Object> paramsMap = new HashMap<>();
    protected final Map<String, Object> commonParamsMap = new HashMap<>();

    @Override
    public Map<String, Object> getCommonParams() {
        return commonParamsMap;
    }

    /**
     * A repeated key replaces the earlier value.
     */
    public void addParams(String key, Object value) {
        paramsMap.put(key, value);
    }

    public void addParams(Map<String, Object> params) {
        paramsMap.putAll(params);
    }

    @Override
    public Map<String, Object> getHeaderParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", App.getInstance().getToken());

        params.put("apiVersion", "2");
        params.put("devSystem", "1");
        params.put("devId", DeviceUtils.getUUID());
        params.put("equType", Build.MODEL);
        params.put("sysVersion", Build.VERSION.SDK_INT);
        params.put("manufacturerBrand", DeviceUtils.getManufacturer());
        params.put("appVersion", AppUtils.getVersionName(App.getInstance()));
        params.put("channel", AppUtils.getAppMetaData(App.getInstance(), "CHANNEL"));
        // With no logged-in user the bianhao header is still sent, as an empty string.
        if(App.getInstance().getUserEntity().getUser()!=null){
            params.put("bianhao", App.getInstance().getUserEntity().getUser().getBianhao());
        }else{
            params.put("bianhao","");
        }

        // Location entries are added last, so a location key that matches a header name above
        // replaces that header.
        params.putAll(App.getInstance().getLocationMap());

        return params;
    }


    @Override
    public Map<String, Object> getParams() {
        return paramsMap;
    }

    @Override
    public Class<? extends IServerResponse> getServerResponseClazz() {
        return BaseResponse.class;
    }

    @Override
    public String getBaseUrl() {
        return API.BASE_URL;
    }
}
