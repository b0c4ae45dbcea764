/*
 * Sends IBaseRequest objects over HTTP through xUtils, as POST or GET. Both methods join the base
 * URL and API path, add the common parameters, then the business parameters as string body
 * parameters, then the headers, and log each one. The raw response string goes to XutilsCallBack
 * on success, and an empty string goes there on error, so a caller cannot tell an error from an
 * empty body.
 */
package com.quavivan.zhi.util;

import android.util.Log;

import com.base.lib.net.IBaseRequest;

import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class Xutils {
    /**
     * Log tag for every request, parameter, header and response line.
     */
    static  String TAG ="Xutils";

    /**
     * @param mRequest 请求中的参数
     * @param callBack
     */
    public static void post(IBaseRequest mRequest, final XutilsCallBack callBack) {
        // The two parts are joined as they are, so any separating slash must come from one of
        // them.
        String url = mRequest.getBaseUrl() + mRequest.getApi();   //拼接链接

        Log.e(TAG, "url "+url);

        RequestParams params = new RequestParams(url);
        for (Map.Entry<String, Object> entry : mRequest.getCommonParams().entrySet()) {
            // String.valueOf turns a null value into the text null.
            params.addBodyParameter(entry.getKey(), String.valueOf(entry.getValue()));
            Log.e(TAG, "遍历添加公共请求参数 " +entry.getKey()+"  "+entry.getValue() );

        }

        for (Map.Entry<String, Object> entry : mRequest.getParams().entrySet()) {
            params.addBodyParameter(entry.getKey(), String.valueOf(entry.getValue()));
            Log.e(TAG,"遍历添加业务请求参数 "+ entry.getKey()+"  "+entry.getValue() );
        }

        for (Map.Entry<String, Object> entry : mRequest.getHeaderParams().entrySet()) {
            params.addHeader(entry.getKey(), String.valueOf(entry.getValue()));
            Log.e(TAG, "headers "+entry.getKey()+"  "+entry.getValue() );
        }

        // The request runs asynchronously; post returns before any callback.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e(TAG, "result  "+result );
                callBack.Result(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors are reduced to an empty result, and the exception is dropped.
                callBack.Result("");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });


    }

    public static void get(IBaseRequest mRequest, final XutilsCallBack callBack) {
        String url = mRequest.getBaseUrl() + mRequest.getApi();   //拼接链接

        Log.e(TAG, "url "+url);

        // Uses the same assembly as post, body parameters included, for a GET request.
        RequestParams params = new RequestParams(url);
        for (Map.Entry<String, Object> entry : mRequest.getCommonParams().entrySet()) {
            params.addBodyParameter(entry.getKey(), String.valueOf(entry.getValue()));
            Log.e(TAG, "遍历添加公共请求参数 " +entry.getKey()+"  "+entry.getValue() );

        }

        for (Map.Entry<String, Object> entry : mRequest.getParams().entrySet()) {
            params.addBodyParameter(entry.getKey(), String.valueOf(entry.getValue()));
            Log.e(TAG,"遍历添加业务请求参数 "+ entry.getKey()+"  "+entry.getValue() );
        }

        for (Map.Entry<String, Object> entry : mRequest.getHeaderParams().entrySet()) {
            params.addHeader(entry.getKey(), String.valueOf(entry.getValue()));
            Log.e(TAG, "headers "+entry.getKey()+"  "+entry.getValue() );
        }

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e(TAG, "result  "+result );
                callBack.Result(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // As in post, an error reports an empty string.
                callBack.Result("");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });


    }
}
