/*
 * Fetches one page of the article list, sending only page, and maps it to ArticleList.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.ArticleList;

public class GetArticleReq extends BaseRequest {
    public GetArticleReq(int page) {
        addParams("page", page);
    }

    @Override
    public Class getResponseClazz() {
        return ArticleList.class;
    }

    @Override
    public String getApi() {
        return "article/list";
    }
}
