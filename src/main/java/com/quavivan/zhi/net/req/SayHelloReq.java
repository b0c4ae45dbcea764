/*
 * Sends the single string bianhao_list to chat/say_hello; this class neither splits nor joins it.
 */
package com.quavivan.zhi.net.req;

public class SayHelloReq extends BaseRequest {
    public SayHelloReq( String bianhao_list){
        addParams("bianhao_list",bianhao_list);
    }
    @Override
    public String getApi() {
        return "chat/say_hello";
    }

    @Override
    public Class getResponseClazz() {
        return null;
    }
}
