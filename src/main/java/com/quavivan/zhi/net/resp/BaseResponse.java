package com.quavivan.zhi.net.resp;

import com.base.lib.net.IServerResponse;

import java.io.Serializable;

/**
 * The server's envelope {code, msg, data}; code 200 is success. data stays as parsed: a Map for an
 * object, a List for an array, else a String, Boolean or number.
 */
public class BaseResponse implements IServerResponse, Serializable {
    private int code;
    private String msg;
    private Object data;
    private String error_msg;

    @Override
    public boolean isSuccess() {
        return code == 200;
    }

    @Override
    public Object getBody() {
        return data;
    }

    @Override
    public String getMessage() {
        return msg;
    }

    @Override
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }
}
