package com.base.lib.net.listener;

/**
 * Step codes passed as the first argument of onResponse. They must stay distinct because listeners
 * switch on them.
 */
public interface IHttpListener {
    
    // 开始执行网络请求了
    int RESPONSE_START = 0;

    // 网络回来了，数据成功返回
    int RESPONSE_SUCCESS = 1;

    // 网络回来了，但数据返回不成功
    int RESPONSE_FAIL = 2;

    // 取消网络请求
    int RESPONSE_CANCEL = 3;

    // 执行网络请求报错了
    int RESPONSE_ERROR = 4;

    // 网络请求结束
    int RESPONSE_DONE = 5;

    // 未知的返回状态码
    String STATUS_UNKNOWN = "-999";

    /**
     * 当前网络请求的回调接口
     *
     * @param step   类型
     * @param data   返回值
     * @param status 状态码
     */
    void onResponse(int step, Object data, String status);
}
