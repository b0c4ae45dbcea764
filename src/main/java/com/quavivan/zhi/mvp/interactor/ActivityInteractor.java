/*
 * Declares ten void operations, extending Interactor, and each one hands its result back only
 * through the IHttpListener passed last. Some queries take an int page, others a String id or
 * city, and publishing and joining take an open parameter Map.
 */
package com.quavivan.zhi.mvp.interactor;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.net.listener.IHttpListener;

import java.util.Map;

public interface ActivityInteractor extends Interactor {

    void getMyActivityList(int type, int page, IHttpListener listener);

    void getActivityDetail(String activityId, IHttpListener listener);

    void getOfficial(int page, int limit, IHttpListener listener);

    void getSameCityActivity(String city, IHttpListener listener);

    void publishActivity(Map<String, Object> params, IHttpListener listener);

    void deleteActivity(String activityId, IHttpListener listener);

    void getVerifyList(int cate, String activityId, IHttpListener listener);

    /**
     * Takes an int status and a String userId, with no activity id.
     */
    void agreeAndRefuse(int status, String userId, IHttpListener listener);

    void sign(String activityId, IHttpListener listener);

    void joinActivity(Map<String, Object> params, IHttpListener listener);
}
