package com.base.lib.net;

/**
 * isSuccess is checked before getBody is passed on.
 */
public interface IServerResponse {

    boolean isSuccess();

    Object getBody();

    String getMessage();

    int getCode();
}
