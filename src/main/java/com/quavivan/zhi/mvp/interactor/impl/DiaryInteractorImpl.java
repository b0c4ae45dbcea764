/*
 * Turns each diary action from DiaryInteractor into one request object posted through the
 * inherited sendPostRequest, and the caller's listener gets the result. detail, del and like key
 * their requests on a diaryId string, while postDiary takes a free-form map. Nothing is stored
 * between calls.
 */
package com.quavivan.zhi.mvp.interactor.impl;

import com.base.lib.mvp.interactor.BaseInteractorImpl;
import com.base.lib.net.listener.IHttpListener;
import com.quavivan.zhi.mvp.interactor.DiaryInteractor;
import com.quavivan.zhi.net.req.DiaryDelReq;
import com.quavivan.zhi.net.req.DiaryDetailReq;
import com.quavivan.zhi.net.req.DiaryLikeReq;
import com.quavivan.zhi.net.req.DiaryPostReq;

import java.util.Map;

public class DiaryInteractorImpl extends BaseInteractorImpl implements DiaryInteractor {
    @Override
    public void postDiary(Map<String, Object> param, IHttpListener listener) {
        sendPostRequest(new DiaryPostReq(param), listener);
    }

    @Override
    public void detail(String diaryId, IHttpListener listener) {
        sendPostRequest(new DiaryDetailReq(diaryId), listener);
    }

    @Override
    public void del(String diaryId, IHttpListener listener) {
        sendPostRequest(new DiaryDelReq(diaryId), listener);
    }

    /**
     * type is forwarded to DiaryLikeReq untouched.
     */
    @Override
    public void like(String diaryId, String type, IHttpListener listener) {
        sendPostRequest(new DiaryLikeReq(diaryId, type), listener);
    }
}
