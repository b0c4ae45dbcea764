/*
 * Serves a mall screen: it loads index data for a place and shows it through the view, and it
 * forwards type listing and search queries. Index loading handles its own callback. Type and
 * search queries pass the caller's IHttpListener straight to the MallInteractor, so the caller
 * receives those results directly.
 */
package com.quavivan.zhi.mvp.presenter;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.mvp.present.BasePresenterImpl;
import com.base.lib.net.listener.BaseHttpResponseListener;
import com.base.lib.net.listener.IHttpListener;
import com.quavivan.zhi.entity.MallEntity;
import com.quavivan.zhi.mvp.contract.MallContract;
import com.quavivan.zhi.mvp.interactor.MallInteractor;
import com.quavivan.zhi.util.InteratorFactory;

public class MallPresenter extends BasePresenterImpl<MallContract.View, MallInteractor>
        implements MallContract.Presenter {
    public MallPresenter(MallContract.View iBaseView) {
        super(iBaseView);
    }

    @Override
    protected Interactor createInteractor() {
        return InteratorFactory.create(MallInteractor.class);
    }

    @Override
    public void getIndexData(String place) {
        interactor.getIndexData(place, new BaseHttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // The cast is unchecked, so the response must be a MallEntity.
                MallEntity entity = (MallEntity) o;
                view.getIndexDataSuccess(entity);
            }
        });
    }

    @Override
    public void getTypeData(String type, String place, int page, IHttpListener listener) {
        // Page and place are passed on as given; the presenter keeps no paging state of its own.
        interactor.getTypeData(type, place, page, listener);
    }

    @Override
    public void doSearch(String content, String place, int page, IHttpListener listener) {
        interactor.search(content, place, page, listener);
    }

}
