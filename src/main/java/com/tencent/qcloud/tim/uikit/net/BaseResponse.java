package com.tencent.qcloud.tim.uikit.net;

import com.base.lib.net.IServerResponse;

/**
 * The server's envelope {code, msg, data}; code 200 is success.
 */
public class BaseResponse implements IServerResponse {
    private int code;
    private String msg;
    private Object data;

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

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
