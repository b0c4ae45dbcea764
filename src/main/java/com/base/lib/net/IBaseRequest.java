package com.base.lib.net;

import java.util.Map;

/**
 * The full URL is getBaseUrl followed directly by getApi.
 */
public interface IBaseRequest {

    String getBaseUrl();

    String getApi();

    Map<String, Object> getParams();

    Map<String, Object> getCommonParams();

    Map<String,Object> getHeaderParams();

    Class getResponseClazz();

    Class<? extends IServerResponse> getServerResponseClazz();
}
