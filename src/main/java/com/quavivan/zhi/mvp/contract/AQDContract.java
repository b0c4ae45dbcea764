/*
 * Groups the view and presenter interfaces for AQD data and paying, both built on the shared MVP
 * base types.
 */
package com.quavivan.zhi.mvp.contract;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;
import com.quavivan.zhi.entity.AQDEntity;

import java.util.Map;

public class AQDContract
{
    public interface View extends IBaseView
    {
        void getAqdData(AQDEntity aqdEntity);

        /**
         * data is typed Object, so any implementation must cast it itself.
         */
        void doPay(String payType, Object data);
    }

    public interface Presenter extends BasePresenter
    {
        void getAqdData();

        void requestPayData(Map<String, Object> params);
    }
}
