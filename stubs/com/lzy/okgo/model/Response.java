// Stand-in for OkGo 3's Response (see com.lzy.okgo.OkGo): the converted body or the failure.
package com.lzy.okgo.model;

public class Response<T> {
    private T body;
    private Throwable exception;
    private int code = -1;
    private String message;

    public static <T> Response<T> success(T body, okhttp3.Response raw) {
        Response<T> r = new Response<>();
        r.body = body;
        r.code = raw.code();
        r.message = raw.message();
        return r;
    }

    public static <T> Response<T> error(Throwable exception, okhttp3.Response raw) {
        Response<T> r = new Response<>();
        r.exception = exception;
        r.code = raw == null ? -1 : raw.code();
        r.message = raw == null ? String.valueOf(exception.getMessage()) : raw.message();
        return r;
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
