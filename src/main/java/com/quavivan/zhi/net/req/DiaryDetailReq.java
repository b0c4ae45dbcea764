/*
 * Fetches one diary, sent as diaryid like in DiaryDelReq, and maps the reply to DiaryDetailEntity.
 */
package com.quavivan.zhi.net.req;

import com.quavivan.zhi.entity.DiaryDetailEntity;

public class DiaryDetailReq extends BaseRequest {
    public DiaryDetailReq(String diaryId) {
        addParams("diaryid", diaryId);
    }

    @Override
    public Class getResponseClazz() {
        return DiaryDetailEntity.class;
    }

    @Override
    public String getApi() {
        return "diary/diary_info";
    }
}
