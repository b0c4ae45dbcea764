/*
 * Declares the VIP view and presenter: the view receives VIP goods as a VipEntity and pay data
 * untyped, while the presenter requests pay data with a parameter map.
 */
package com.quavivan.zhi.mvp.contract;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;
import com.quavivan.zhi.entity.VipEntity;

import java.util.Map;

public class OpenVipContract
{
    public interface View extends IBaseView
    {
        void getVipGood(VipEntity vipEntity);

        void doPay(String payType, Object data);
    }

    public interface Presenter extends BasePresenter
    {
        void getVipGood();

        void requestPayData(Map<String, Object> params);
    }

}
