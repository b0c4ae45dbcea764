/*
 * Declares view and presenter interfaces for changing AQD; the presenter exposes only queryData,
 * while the view has both querySuccess, taking a PointChangeEntity, and changeSuccess.
 */
package com.quavivan.zhi.mvp.contract;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;
import com.quavivan.zhi.entity.PointChangeEntity;

import java.util.Map;

public class ChangeAQDContract
{
    public interface View extends IBaseView
    {
        void changeSuccess();

        void querySuccess(PointChangeEntity pointChangeEntity);
    }

    public interface Presenter extends BasePresenter
    {
        void queryData(Map<String, Object> params);
    }

}
