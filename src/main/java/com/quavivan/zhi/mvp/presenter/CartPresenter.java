/*
 * Drives the cart screen. updateGood, deleteGood and queryData all go through
 * MallInteractor.cartOperation, while getPayData uses a PayInteractor created on each call. The
 * position argument is never sent; it is only carried into the view callback so the screen knows
 * which row the answer belongs to.
 */
package com.quavivan.zhi.mvp.presenter;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.mvp.present.BasePresenterImpl;
import com.base.lib.net.listener.BaseHttpResponseListener;
import com.base.lib.net.listener.IHttpListener;
import com.quavivan.zhi.mvp.contract.CartContract;
import com.quavivan.zhi.mvp.interactor.MallInteractor;
import com.quavivan.zhi.mvp.interactor.PayInteractor;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.Map;

/**
 * Presenter for the cart: every cart change goes to mall/mall_carts (the "type" param says which),
 * the order to pay/create_order.
 */
public class CartPresenter extends BasePresenterImpl<CartContract.View, MallInteractor>
        implements CartContract.Presenter {

    public CartPresenter(CartContract.View iBaseView) {
        super(iBaseView);
    }

    @Override
    protected Interactor createInteractor() {
        return InteratorFactory.create(MallInteractor.class);
    }

    @Override
    public void updateGood(Map<String, Object> params, int position) {
        interactor.cartOperation(params, new BaseHttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // The cast unboxes params' "type_count" when the answer arrives. That entry must
                // be an Integer, or a missing key throws NullPointerException at that point.
                view.updateGoodSuccess(position, (int) params.get("type_count"));
            }
        });
    }

    @Override
    public void deleteGood(Map<String, Object> params, int position, boolean isAll) {
        interactor.cartOperation(params, new BaseHttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // isAll is passed back unchanged, so the view decides whether one row or the whole
                // list goes.
                view.deleteSuccess(position, isAll);
            }
        });
    }

    @Override
    public void getPayData(Map<String, Object> params, int position) {
        final String channel = (String) params.get("channel");
        // The presenter's own interactor is a MallInteractor, so paying needs a separate
        // PayInteractor, made fresh for each call.
        InteratorFactory.create(PayInteractor.class).pay(params, new BaseHttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                view.doPay(channel, o, position);
            }
        });
    }

    @Override
    public void queryData(Map<String, Object> params, IHttpListener httpListener) {
        // The caller's listener is used directly, so this presenter adds no handling to the
        // answer.
        interactor.cartOperation(params, httpListener);
    }
}
