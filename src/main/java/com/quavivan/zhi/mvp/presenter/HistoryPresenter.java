/*
 * Connects a history view to a PayInteractor from InteratorFactory; it defines no request methods
 * beyond supplying that interactor.
 */
package com.quavivan.zhi.mvp.presenter;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.mvp.present.BasePresenterImpl;
import com.quavivan.zhi.mvp.contract.HistoryContract;
import com.quavivan.zhi.mvp.interactor.PayInteractor;
import com.quavivan.zhi.util.InteratorFactory;

public class HistoryPresenter extends BasePresenterImpl<HistoryContract.View, PayInteractor>
        implements HistoryContract.Presenter {

    public HistoryPresenter(HistoryContract.View iBaseView) {
        super(iBaseView);
    }

    @Override
    protected Interactor createInteractor() {
        return InteratorFactory.create(PayInteractor.class);
    }
}
