/*
 * Receives a request's response body, or an empty string on error.
 */
package com.quavivan.zhi.util;

public interface XutilsCallBack {
    public void Result(String result);
}
