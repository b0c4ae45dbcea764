/*
 * Runs a global search with the caller's map and chooses the response class from the map's type
 * value.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.GlobalSearchEntity;
import com.quavivan.zhi.entity.SearchRecordList;
import com.quavivan.zhi.entity.SearchUsersList;

import java.util.Map;

public class GlobalSearchReq extends BaseRequest {
    private String type;


    public GlobalSearchReq(Map<String, Object> param) {
        addParams(param);
        type = (String) param.get("type");
    }

    @Override
    public Class getResponseClazz() {
        // topic and diary both map to SearchRecordList, and user maps to SearchUsersList. Any
        // other string falls through to GlobalSearchEntity, while a null type throws
        // NullPointerException at this switch.
        switch (type) {
            case "topic":
                return SearchRecordList.class;
            case "user":
                return SearchUsersList.class;
            case "diary":
                return SearchRecordList.class;
        }

        return GlobalSearchEntity.class;
    }

    @Override
    public String getApi() {
        return "info/search_global";
    }
}
