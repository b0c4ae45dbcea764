/*
 * Lists the members of one circle page by page and follows or unfollows a member. Each method
 * builds a parameter map, sends it through the CirclePubInteractorImpl that createInteractor
 * supplies, and reports to the view only on success and only while the view is still attached.
 */
package com.quavivan.zhi.mvp.presenter;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.mvp.present.BasePresenterImpl;
import com.base.lib.net.listener.HttpResponseListener;
import com.quavivan.zhi.entity.CircleInnerPeoData;
import com.quavivan.zhi.mvp.contract.CirclePeoListContract;
import com.quavivan.zhi.mvp.interactor.impl.CirclePubInteractorImpl;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Members of a circle and following one of them.
 */
public class CirclePeoListPresenter extends BasePresenterImpl<CirclePeoListContract.View, CirclePubInteractorImpl> implements CirclePeoListContract.Presenter {

    public CirclePeoListPresenter(CirclePeoListContract.View view) {
        super(view);
    }

    @Override
    protected Interactor createInteractor() {
        // This is the same interactor class CircleCenterPresenter uses, so the member list and the
        // circle page share one request set.
        return InteratorFactory.createHttpReq(CirclePubInteractorImpl.class);
    }

    /**
     * The caller passes (page, circle id, zt).
     */
    @Override
    public void getCirclePeoList(int page, String circleId, String zt) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // Here the circle id is sent as a String under "id", and zt is forwarded unchanged.
        map.put("id", circleId);
        map.put("zt", zt);
        interactor.getCircleInnerData(map, new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // A body of any other type is ignored, so the list stays as it was.
                if (view != null && o instanceof CircleInnerPeoData) {
                    view.showCircleInnerPeoList(((CircleInnerPeoData) o).getMembers());
                }
            }
        });
    }

    /**
     * followType is "gz" (follow) or "qg" (unfollow); sent as FollowReq sends it.
     */
    @Override
    public void focusPeo(String userId, String followType) {
        Map<String, Object> map = new HashMap<>();
        // The target user goes under "df_bh", not under "id".
        map.put("df_bh", userId);
        map.put("type", followType);
        interactor.circlePeoFocus(map, new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // The response body is ignored, so the view must track whether the member is now
                // followed or unfollowed.
                if (view != null) {
                    view.showFocusRes();
                }
            }
        });
    }
}
