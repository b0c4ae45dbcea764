/*
 * Drives the screen for a single circle, covering its header details, its paged posts, joining or
 * leaving it, and liking or unliking a post. Every public method follows the same path: it packs
 * its arguments into a fresh parameter map under the server's field names, hands the map to the
 * matching interactor call, and waits for the HttpResponseListener callback. On success, each
 * callback checks that the view is still attached before passing anything to it. The two fetches
 * also check that the response body has the expected entity type, so any other body is ignored.
 */
package com.quavivan.zhi.mvp.presenter;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.mvp.present.BasePresenterImpl;
import com.base.lib.net.listener.HttpResponseListener;
import com.quavivan.zhi.entity.CircleDetailData;
import com.quavivan.zhi.entity.CirclePubData;
import com.quavivan.zhi.mvp.contract.CircleContract;
import com.quavivan.zhi.mvp.interactor.impl.CirclePubInteractorImpl;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * One circle: its header, its posts, joining, leaving and liking a post.
 */
public class CircleCenterPresenter extends BasePresenterImpl<CircleContract.View, CirclePubInteractorImpl> implements CircleContract.Presenter {

    public CircleCenterPresenter(CircleContract.View view) {
        super(view);
    }

    @Override
    protected Interactor createInteractor() {
        // All the requests in this presenter go through a CirclePubInteractorImpl built by the
        // factory's createHttpReq variant, not its plain create method.
        return InteratorFactory.createHttpReq(CirclePubInteractorImpl.class);
    }

    @Override
    public void getCircleHeadData(int circleId) {
        Map<String, Object> map = new HashMap<>();
        // The int id goes in as a boxed Integer, whereas leaveCircle and applyJoin send their id
        // as a String under the same "id" key.
        map.put("id", circleId);
        interactor.getCircleHeadData(map, new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // A body that is not CircleDetailData, including null, leaves the header as it is.
                if (view != null && o instanceof CircleDetailData) {
                    view.showCircleHeadData((CircleDetailData) o);
                }
            }
        });
    }

    /**
     * circleName is the circle's name, filter 1 newest or 2 hottest.
     */
    @Override
    public void getCircleListData(int page, String circleName, int filter) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // The filter is by circle name under "quanzi", not by circle id, so the caller must pass
        // the name shown in the header.
        map.put("quanzi", circleName);
        map.put("type", filter);
        interactor.getCirclePubList(map, new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (view != null && o instanceof CirclePubData) {
                    // Only the list inside CirclePubData reaches the view, and the page number is
                    // not passed back, so the view must know for itself which page it asked for.
                    view.showCircleListData(((CirclePubData) o).getList());
                }
            }
        });
    }

    /**
     * circleId is the circle's id.
     */
    @Override
    public void leaveCircle(String circleId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", circleId);
        interactor.leaveCircle(map, new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // Leaving does not look at the response body, so any successful response counts as
                // having left.
                if (view != null) {
                    view.showLeaveCircleRes();
                }
            }
        });
    }

    /**
     * circleId is the circle's id.
     */
    @Override
    public void applyJoin(String circleId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", circleId);
        interactor.joinCircle(map, new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // The view is told the request succeeded, and the body is not read, so any result
                // of the application itself is not reported.
                if (view != null) {
                    view.showJoinRes();
                }
            }
        });
    }

    /**
     * likeAction is "add" or "del", sent as LikeReq sends a topic like.
     */
    @Override
    public void giveLike(String pubId, String likeAction) {
        Map<String, Object> map = new HashMap<>();
        map.put("topicid", pubId);
        // The same "type" key that carries the list filter in getCircleListData carries the add or
        // del action here.
        map.put("type", likeAction);
        interactor.actionGiveLike(map, new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (view != null) {
                    view.showGiveLikeRes();
                }
            }
        });
    }
}
