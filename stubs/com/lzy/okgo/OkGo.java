// Stand-in for OkGo 3 (com.lzy.okgo), which this build cannot use: only the members the app calls.
// Each request is handed on to OkHttp 3; callbacks reach the Android main thread. Requests run one
// at a time, so answers arrive in the order the app sent them (screens that send two requests and
// read the first one's answer in the second one's callback rely on that).
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private final OkHttpClient okHttpClient;

    private OkGo() {
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(1);
        okHttpClient = new OkHttpClient.Builder().dispatcher(dispatcher).build();
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static <T> PutRequest<T> put(String url) {
        return new PutRequest<>(url);
    }
}
