/*
 * Declares the goods detail view and presenter: details are fetched by goodsId and page, the view
 * receives a GoodDetailBean, and map-based calls request pay data or add to the cart.
 */
package com.quavivan.zhi.mvp.contract;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;
import com.quavivan.zhi.entity.GoodDetailBean;

import java.util.Map;

public class GoodsDetailContract
{
    public interface View extends IBaseView
    {
        void getDetailSuccess(GoodDetailBean detailBean);

        void doPay(String payType, Object data);
    }

    public interface Presenter extends BasePresenter
    {
        void getDetailInfo(String goodsId, String page);

        void getPayData(Map<String, Object> params);

        void addIntoChart(Map<String, Object> params);
    }
}
