/*
 * Pages one of three topic feeds (hot, focus or nearby), sending page, limit and sex, with every
 * feed mapped to TopicList.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.TopicList;

public class HotFocusReq extends BaseRequest {
    private Type mType;

    public HotFocusReq(Type type, int page, int limit, String sex) {
        this.mType = type;
        addParams("page", page);
        addParams("limit", limit);
        addParams("sex",sex);
    }

    @Override
    public String getApi() {
        // Each of the three constants returns inside the switch, so the trailing empty string is
        // reached only by a value not listed here.
        switch (mType) {
            case HOT:
                return "index/hot";
            case FOCUS:
                return "index/focus";
            case NEARBY:
                return "topic/topic_nearby";
        }
        return "";
    }

    @Override
    public Class getResponseClazz() {
        return TopicList.class;
    }

    public enum Type {
        NEARBY, HOT, FOCUS
    }

}
