package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.IssueEntity;

public class SearchIssueReq extends BaseRequest
{
    public SearchIssueReq(String trim, int page)
    {
        addParams("q", trim);
        addParams("page", page);
    }

    @Override
    public Class getResponseClazz()
    {
        return IssueEntity.class;
    }

    @Override
    public String getApi()
    {
        return "topic/topic_host";
    }
}
