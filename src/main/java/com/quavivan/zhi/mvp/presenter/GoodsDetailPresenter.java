/*
 * Drives a goods detail screen: it fetches product details, adds items to the cart and requests
 * payment data. Detail and cart calls go through the MallInteractor from createInteractor, while
 * payment creates a PayInteractor per call. Each success handler runs the base listener first and
 * then acts on the view.
 */
package com.quavivan.zhi.mvp.presenter;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.mvp.present.BasePresenterImpl;
import com.base.lib.net.listener.BaseHttpResponseListener;
import com.base.lib.util.ToastUtil;
import com.quavivan.zhi.entity.GoodDetailBean;
import com.quavivan.zhi.mvp.contract.GoodsDetailContract;
import com.quavivan.zhi.mvp.interactor.MallInteractor;
import com.quavivan.zhi.mvp.interactor.PayInteractor;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.Map;

public class GoodsDetailPresenter extends BasePresenterImpl<GoodsDetailContract.View, MallInteractor>
        implements GoodsDetailContract.Presenter {
    public GoodsDetailPresenter(GoodsDetailContract.View iBaseView) {
        super(iBaseView);
    }

    @Override
    protected Interactor createInteractor() {
        return InteratorFactory.create(MallInteractor.class);
    }

    @Override
    public void getDetailInfo(String goodsId, String page) {
        interactor.getDetailInfo(goodsId, page, new BaseHttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // The result is cast without a type check, so the response must be a
                // GoodDetailBean or this line throws ClassCastException.
                view.getDetailSuccess((GoodDetailBean) o);
            }
        });
    }


    @Override
    public void addIntoChart(Map<String, Object> param) {
        interactor.cartOperation(param, new BaseHttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // Success only shows a fixed toast through the view's context; the view gets no
                // callback of its own.
                ToastUtil.show(view.getContext(), "添加成功，在购物车等亲~");
            }
        });
    }

    @Override
    public void getPayData(Map<String, Object> param) {
        // The channel is read before the request so the callback can hand it to doPay together
        // with the raw response; a missing "channel" key gives null.
        final String pay_channel = (String) param.get("channel");
        InteratorFactory.create(PayInteractor.class).pay(param,new BaseHttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                view.doPay(pay_channel, o);
            }
        });
    }
}
