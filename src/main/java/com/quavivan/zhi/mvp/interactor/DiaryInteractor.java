package com.quavivan.zhi.mvp.interactor;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.net.listener.IHttpListener;

import java.util.Map;

public interface DiaryInteractor extends Interactor {
    void detail(String diaryId, IHttpListener listener);

    void postDiary(Map<String, Object> params, IHttpListener listener);

    /**
     * Type is a String here, unlike the boolean flag taken by TopicInteractor.like.
     */
    void like(String diaryId, String type, IHttpListener listener);

    void del(String id, IHttpListener listener);
}
