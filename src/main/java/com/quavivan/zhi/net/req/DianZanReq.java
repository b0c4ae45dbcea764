package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.CommentListEntity;

public class DianZanReq extends BaseRequest {
    /**
     * type is sent verbatim as "type", so the caller supplies the exact value. LikeReq uses a
     * boolean instead.
     */
    public DianZanReq(int commid, String type) {
        addParams("commid", commid);
        addParams("type", type);
    }

    @Override
    public Class getResponseClazz() {
        return CommentListEntity.class;
    }

    @Override
    public String getApi() {
        return "article/comm_like";
    }
}
