// Stand-in for OkGo 3's request base (see com.lzy.okgo.OkGo): collects url, headers, form params or a
// JSON body, sends them with OkHttp 3 and calls back on the main thread: onStart (at once), then
// onSuccess for a 2xx answer or onError for any other answer or failure, then onFinish.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Params given to a GET request are dropped in this stub, because they only ever go into a form
 * body. OkGo 3 instead appends a GET request's params to the URL as a query string.
 */
public abstract class Request<T, R extends Request> {
    private final String url;
    private final String method;
    private Object tag;
    private final HttpHeaders headers = new HttpHeaders();
    private final HttpParams params = new HttpParams();
    private String json;

    protected Request(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        this.headers.putAll(headers);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.putAll(params);
        return (R) this;
    }

    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public HttpHeaders getHeaders() {
        return headers;
    }

    public void execute(final AbsCallback<T> callback) {
        callback.onStart(this);
        okhttp3.Request request;
        try {
            Headers.Builder hb = new Headers.Builder();
            for (Map.Entry<String, String> e : headers.getHeaders().entrySet()) {
                hb.addUnsafeNonAscii(e.getKey(), e.getValue());
            }
            RequestBody body = null;
            if (json != null) {
                body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
            } else if (!"GET".equals(method)) {
                FormBody.Builder fb = new FormBody.Builder();
                for (Map.Entry<String, String> e : params.getParams().entrySet()) {
                    fb.add(e.getKey(), e.getValue());
                }
                body = fb.build();
            }
            request = new okhttp3.Request.Builder().url(url).headers(hb.build()).method(method, body).tag(tag).build();
        } catch (RuntimeException e) {
            deliver(callback, Response.<T>error(e, null));
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.<T>error(e, null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    if (!raw.isSuccessful()) {
                        deliver(callback, Response.<T>error(new IOException("HTTP " + raw.code()), raw));
                    } else {
                        deliver(callback, Response.success(callback.convertResponse(raw), raw));
                    }
                } catch (Throwable t) {
                    deliver(callback, Response.<T>error(t, raw));
                } finally {
                    raw.close();
                }
            }
        });
    }

    private void deliver(final AbsCallback<T> callback, final Response<T> response) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (response.isSuccessful()) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
