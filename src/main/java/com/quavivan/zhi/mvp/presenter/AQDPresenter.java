/*
 * Connects the AQD screen to a PayInteractor from InteratorFactory. Each call sends one request
 * and, on success, hands the answer to the view. Answers are delivered only while a view is
 * attached, and getAqdData ignores any answer that is not an AQDEntity.
 */
package com.quavivan.zhi.mvp.presenter;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.mvp.present.BasePresenterImpl;
import com.base.lib.net.listener.HttpResponseListener;
import com.quavivan.zhi.entity.AQDEntity;
import com.quavivan.zhi.mvp.contract.AQDContract;
import com.quavivan.zhi.mvp.interactor.PayInteractor;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.Map;

/**
 * Loads the love-bean goods and requests pay data for one.
 */
public class AQDPresenter extends BasePresenterImpl<AQDContract.View, PayInteractor> implements AQDContract.Presenter {

    public AQDPresenter(AQDContract.View view) {
        super(view);
    }

    @Override
    protected Interactor createInteractor() {
        return InteratorFactory.create(PayInteractor.class);
    }

    @Override
    public void getAqdData() {
        interactor.getAqdData(new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                // The base onSuccess runs first, before the result is passed on to the view.
                super.onSuccess(o);
                if (view != null && o instanceof AQDEntity) {
                    view.getAqdData((AQDEntity) o);
                }
            }
        });
    }

    @Override
    public void requestPayData(Map<String, Object> params) {
        // The channel is read before sending so the callback can tell doPay which one was used.
        // The cast throws ClassCastException if "channel" holds a non-String, and a missing key
        // yields null.
        final String channel = (String) params.get("channel");
        interactor.pay(params, new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (view != null) {
                    // The answer is passed on without a type check, so doPay must handle whatever
                    // object arrives.
                    view.doPay(channel, o);
                }
            }
        });
    }
}
