package com.tencent.qcloud.tim.uikit.net;

/**
 * The server's envelope {code, msg, data}, the same as the app's.
 */
public class BaseResponse extends com.quavivan.zhi.net.resp.BaseResponse {
}
