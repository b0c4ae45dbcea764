/*
 * Holds empty view and presenter interfaces, leaving every member to IBaseView and BasePresenter.
 */
package com.quavivan.zhi.mvp.contract;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;

public class HistoryContract
{
    public interface View extends IBaseView
    {

    }

    public interface Presenter extends BasePresenter
    {

    }
}
