/*
 * Deletes a diary by sending its id as diaryid to diary/del; no response class is given.
 */
package com.quavivan.zhi.net.req;

public class DiaryDelReq extends BaseRequest {
    public DiaryDelReq(String diaryId) {
        addParams("diaryid", diaryId);
    }

    @Override
    public String getApi() {
        return "diary/del";
    }

    @Override
    public Class getResponseClazz() {
        return null;
    }
}
