/*
 * Sends a point-to-love-bean request through UserInteractor.changeAQD and routes the answer by the
 * request's own "type". For example, {"type":"exc"} leads to changeSuccess, while {"type":"sel"}
 * with a PointChangeEntity answer leads to querySuccess.
 */
package com.quavivan.zhi.mvp.presenter;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.mvp.present.BasePresenterImpl;
import com.base.lib.net.listener.HttpResponseListener;
import com.quavivan.zhi.entity.PointChangeEntity;
import com.quavivan.zhi.mvp.contract.ChangeAQDContract;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.Map;

/**
 * Points to love beans: type "sel" reads the state (querySuccess), type "exc" exchanges
 * (changeSuccess).
 */
public class ChangeAQDPresenter extends BasePresenterImpl<ChangeAQDContract.View, UserInteractor> implements ChangeAQDContract.Presenter {

    public ChangeAQDPresenter(ChangeAQDContract.View view) {
        super(view);
    }

    @Override
    protected Interactor createInteractor() {
        return InteratorFactory.create(UserInteractor.class);
    }

    @Override
    public void queryData(Map<String, Object> params) {
        // The branch is fixed before sending. Any "type" other than "exc", including a missing
        // one, is treated as a query.
        final boolean exchange = "exc".equals(params.get("type"));
        interactor.changeAQD(params, new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (view == null) {
                    return;
                }
                // For an exchange the answer's content is not used. For a query, an answer that is
                // not a PointChangeEntity is dropped without calling the view.
                if (exchange) {
                    view.changeSuccess();
                } else if (o instanceof PointChangeEntity) {
                    view.querySuccess((PointChangeEntity) o);
                }
            }
        });
    }
}
