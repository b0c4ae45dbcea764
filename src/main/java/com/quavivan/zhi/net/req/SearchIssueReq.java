/*
 * Runs a paged keyword search against topic/topic_host, sending the keyword under q along with the
 * page number, and reads the reply into IssueEntity.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.IssueEntity;

public class SearchIssueReq extends BaseRequest
{
    public SearchIssueReq(String keyword, int page)
    {
        addParams("q", keyword);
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
