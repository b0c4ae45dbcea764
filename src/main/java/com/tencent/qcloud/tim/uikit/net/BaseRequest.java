/*
 * Supplies the parts shared by requests: a parameter map filled by subclasses or callers, fixed
 * headers describing the app and device, the BaseResponse wrapper type, and the base URL.
 * Subclasses add only the endpoint path and the response class.
 */
package com.tencent.qcloud.tim.uikit.net;

import android.os.Build;

import com.base.lib.net.IBaseRequest;
import com.base.lib.net.IServerResponse;
import com.base.lib.util.DeviceUtils;
import com.tencent.qcloud.tim.uikit.base.ConValue;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseRequest implements IBaseRequest {
    /**
     * Body parameters; a later put with the same key overwrites the earlier value, and addParams
     * with a null map throws NullPointerException from putAll.
     */
    protected final Map<String, Object> paramsMap = new HashMap<>();
    protected final Map<String, Object> commonParamsMap = new HashMap<>();

    @Override
    public Map<String, Object> getCommonParams() {
        return commonParamsMap;
    }

    public void addParams(String key, Object value) {
        paramsMap.put(key, value);
    }

    /**
     * 添加请求的参数
     *
     * @param params 请求的参数集
     */
    public void addParams(Map<String, Object> params) {
        paramsMap.putAll(params);
    }

    @Override
    public Map<String, Object> getHeaderParams() {
        // Built anew on each call, so every call reads the current ConValue.token rather than a
        // value fixed at construction.
        Map<String, Object> map = new HashMap();
        map.put("token", ConValue.token);
        map.put("apiVersion", "2");
        map.put("devSystem", "1");//1:android
        map.put("devId", DeviceUtils.getUUID());
        map.put("equType", Build.MODEL);//设备型号
        map.put("sysVersion", Build.VERSION.SDK_INT);//系统版本
        map.put("manufacturerBrand", DeviceUtils.getManufacturer());//设备品牌
        return map;
    }

    @Override
    public Map<String, Object> getParams() {
        return paramsMap;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Class<? extends IServerResponse> getServerResponseClazz() {
        return BaseResponse.class;
    }

    @Override
    public String getBaseUrl() {
        // Setting the zhi.uikit.url system property overrides the default base URL.
        return System.getProperty("zhi.uikit.url", "https://backend.example/api/");
    }
}
