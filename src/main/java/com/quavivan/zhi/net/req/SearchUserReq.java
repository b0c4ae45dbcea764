/*
 * Serves two searches: a full search from a map plus a page, and a search by df_bh. The type field
 * records which one was built, and getApi maps 1 to search_all and any other value to search_sim.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.SearchUsersList;

import java.util.Map;

public class SearchUserReq extends BaseRequest
{
    private int type = 1;
    public SearchUserReq(Map<String, Object> params,int page)
    {
        type  = 1;
        // Writes page into the caller's own map, replacing any page key already there. It then
        // copies every entry into paramsMap directly rather than through addParams.
        params.put("page",page);
        paramsMap.putAll(params);
    }

    public SearchUserReq(String df_bh)
    {
        type = 2;
        addParams("df_bh", df_bh);
    }

    @Override
    public String getApi()
    {
        if(type == 1)
        {
            return "info/search_all";
        }
        else
        {
            return "info/search_sim";
        }
    }

    @Override
    public Class getResponseClazz()
    {
        return SearchUsersList.class;
    }
}
