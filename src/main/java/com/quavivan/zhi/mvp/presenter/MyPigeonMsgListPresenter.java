/*
 * Loads paged message lists for four view slots. Each method packs limit, page and sort into a
 * HashMap and sends it through the MyPigeonMsgListInteractorImpl from
 * InteratorFactory.createHttpReq. On success it passes the PigMsgData to its own view method, but
 * only if the view is still set and the result has that type. The methods keep no state, so paging
 * is up to the caller.
 */
package com.quavivan.zhi.mvp.presenter;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.mvp.present.BasePresenterImpl;
import com.base.lib.net.listener.HttpResponseListener;
import com.quavivan.zhi.entity.PigMsgData;
import com.quavivan.zhi.mvp.contract.MyPigeonMsgContract;
import com.quavivan.zhi.mvp.interactor.impl.MyPigeonMsgListInteractorImpl;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.HashMap;
import java.util.Map;

public class MyPigeonMsgListPresenter extends BasePresenterImpl<MyPigeonMsgContract.View,
        MyPigeonMsgListInteractorImpl> implements MyPigeonMsgContract.Presenter {

    public MyPigeonMsgListPresenter(MyPigeonMsgContract.View iBaseView) {
        super(iBaseView);
    }

    @Override
    protected Interactor createInteractor() {
        return InteratorFactory.createHttpReq(MyPigeonMsgListInteractorImpl.class);
    }

    @Override
    public void getMySelfNotAnswerMsgList(int limit, int page, int sort) {
        // The three ints go in as given, for example limit 20, page 1 and sort 0 are sent under
        // the keys "limit", "page" and "sort"; no bounds are checked.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("limit", limit);
        map.put("page", page);
        map.put("sort", sort);
        interactor.getMySelfAnswerMsgList(map, new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // A result of another type, or a cleared view, drops the response without telling
                // the view.
                if (view != null && o instanceof PigMsgData) {
                    PigMsgData pmd = (PigMsgData) o;
                    view.showMyselfNotAnswerMsgList(pmd);
                }
            }
        });
    }

    @Override
    public void getMySelfAnswerMsgList(int limit, int page, int sort) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("limit", limit);
        map.put("page", page);
        map.put("sort", sort);
        interactor.getMySelfAnswerMsgList(map, new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (view != null && o instanceof PigMsgData) {
                    PigMsgData pmd = (PigMsgData) o;
                    view.showMyselfAnswerMsgList(pmd);
                }
            }
        });
    }

    @Override
    public void getOtherStillNotAnswerMeMsgList(int limit, int page, int sort) {
        // Here the keys are inserted in a different order, which has no effect because HashMap
        // keeps no insertion order.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("limit", limit);
        map.put("sort", sort);
        map.put("page", page);
        interactor.getOtherAnsweredMeMsgList(map, new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (view != null && o instanceof PigMsgData) {
                    PigMsgData pmd = (PigMsgData) o;
                    view.showOtherStillNotAnswerMeMsgList(pmd);
                }
            }
        });
    }

    @Override
    public void getOtherAnsweredMeMsgList(int limit, int page ,int sort) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("limit", limit);
        map.put("page", page);
        map.put("sort", sort);
        interactor.getOtherAnsweredMeMsgList(map, new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // The same view and type check guards this callback, so a failed check again
                // leaves the view untouched.
                if (view != null && o instanceof PigMsgData) {
                    PigMsgData pmd = (PigMsgData) o;
                    view.showOtherAnsweredMeMsgList(pmd);
                }
            }
        });
    }
}
