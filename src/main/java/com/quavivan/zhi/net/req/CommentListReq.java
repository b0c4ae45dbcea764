/*
 * Fetches one page of an article's comments into CommentListEntity; page 2 for article 7 sends
 * page=2 and articleid=7.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.CommentListEntity;

public class CommentListReq extends BaseRequest {
    public CommentListReq(int mPage, int id) {
        addParams("page", mPage);
        addParams("articleid", id);
    }

    @Override
    public Class getResponseClazz() {
        return CommentListEntity.class;
    }

    @Override
    public String getApi() {
        return "article/comm_all";
    }
}
