/*
 * Backs a VIP screen on a PayInteractor. getVipGood loads a VipEntity through payVip and shows it.
 * requestPayData requests payment data and hands it to the view's doPay along with the chosen
 * channel.
 */
package com.quavivan.zhi.mvp.presenter;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.mvp.present.BasePresenterImpl;
import com.base.lib.net.listener.HttpResponseListener;
import com.quavivan.zhi.entity.VipEntity;
import com.quavivan.zhi.mvp.contract.OpenVipContract;
import com.quavivan.zhi.mvp.interactor.PayInteractor;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.Map;

public class OpenVipPresenter extends BasePresenterImpl<OpenVipContract.View, PayInteractor>
        implements OpenVipContract.Presenter {

    public OpenVipPresenter(OpenVipContract.View iBaseView) {
        super(iBaseView);
    }

    @Override
    protected Interactor createInteractor() {
        return InteratorFactory.create(PayInteractor.class);
    }

    @Override
    public void getVipGood() {
        interactor.payVip(new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // The cast is unchecked, so the response must be a VipEntity.
                VipEntity vipEntity = (VipEntity) o;
                view.getVipGood(vipEntity);
            }
        });
    }

    @Override
    public void requestPayData(Map<String, Object> params) {
        // The channel is taken from params before the call and captured for the callback, so doPay
        // receives it with the raw response; a missing "channel" key gives null.
        final String pay_channel = (String) params.get("channel");
        interactor.pay(params, new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                view.doPay(pay_channel, o);
            }
        });
    }

}
