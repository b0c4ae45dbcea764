/*
 * Declares the cart view and presenter: three of the four presenter calls take a parameter map
 * plus a list position, and every view callback also carries a position.
 */
package com.quavivan.zhi.mvp.contract;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;
import com.base.lib.net.listener.IHttpListener;

import java.util.Map;

public class CartContract
{
    public interface View extends IBaseView
    {
        void updateGoodSuccess(int position, int count);

        void deleteSuccess(int position, boolean isAll);

        void doPay(String type, Object o, int position);
    }

    public interface Presenter extends BasePresenter
    {
        void updateGood(Map<String, Object> params, int position);

        void deleteGood(Map<String, Object> params, int position, boolean isAll);

        void getPayData(Map<String, Object> params, int position);

        /**
         * queryData reports through the passed IHttpListener rather than a View method.
         */
        void queryData(Map<String, Object> params, IHttpListener httpListener);
    }
}
