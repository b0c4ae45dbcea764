/*
 * Handles a matching screen built on a SlideInteractor. getMatchList and match both fetch a
 * MatchList but report through different view methods, and only getMatchList handles failure
 * itself. matchLike and change hand the caller's listener through unchanged. readMatchList calls
 * the interactor and ignores the result beyond the base handler.
 */
package com.quavivan.zhi.mvp.presenter;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.mvp.present.BasePresenterImpl;
import com.base.lib.net.listener.BaseHttpResponseListener;
import com.base.lib.net.listener.IHttpListener;
import com.quavivan.zhi.entity.MatchList;
import com.quavivan.zhi.mvp.contract.MeetContract;
import com.quavivan.zhi.mvp.interactor.SlideInteractor;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.Map;

public class MeetPresenter extends BasePresenterImpl<MeetContract.View, SlideInteractor>
        implements MeetContract.Presenter {

    public MeetPresenter(MeetContract.View iBaseView) {
        super(iBaseView);
    }

    @Override
    protected Interactor createInteractor() {
        return InteratorFactory.create(SlideInteractor.class);
    }

    @Override
    public void getMatchList() {
        interactor.match(new BaseHttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (o instanceof MatchList) {
                    MatchList matchList = (MatchList) o;
                    // Refresh is switched off before the list is delivered. A result of another
                    // type changes neither, so the refresh state stays as it was.
                    view.showRefresh(false);
                    view.getMatchList(matchList);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                super.onFail(code, msg);
                // On failure refresh is switched back on and the error code and message go to the
                // view.
                view.showRefresh(true);
                view.showError(code, msg);
            }
        });
    }

    @Override
    public void matchLike(Map<String, Object> map, IHttpListener listener) {
        interactor.like(map, listener);
    }

    @Override
    public void change(Map<String, Object> map, IHttpListener listener) {
        interactor.exchange(map, listener);
    }

    @Override
    public void match() {
        // This uses interactor.matchList rather than match and reports through matchSuccess. It
        // has no failure override, so errors reach only the base listener.
        interactor.matchList(new BaseHttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (o instanceof MatchList) {
                    MatchList matchList = (MatchList) o;
                    view.matchSuccess(matchList);
                }
            }
        });
    }

    @Override
    public void readMatchList(String type) {
        interactor.readMatchList(type,new BaseHttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                // Only the base handler runs, so the view is never told the outcome.
                super.onSuccess(o);
            }
        });
    }
}
