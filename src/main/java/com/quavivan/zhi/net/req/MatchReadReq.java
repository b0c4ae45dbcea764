/*
 * Sends the given id under the key rec_id to slide/matched_read.
 */
package com.quavivan.zhi.net.req;

public class MatchReadReq extends BaseRequest {

    public MatchReadReq(String id){
        addParams("rec_id",id);
    }

    @Override
    public String getApi() {
        return "slide/matched_read";
    }

    @Override
    public Class getResponseClazz() {
        // No response class is named for this reply.
        return null;
    }
}
