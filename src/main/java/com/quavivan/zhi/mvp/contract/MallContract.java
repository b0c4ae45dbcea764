/*
 * Declares the mall view and presenter: the view receives a MallEntity for the index of a place,
 * while type listings and searches page by number and report to a passed IHttpListener.
 */
package com.quavivan.zhi.mvp.contract;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;
import com.base.lib.net.listener.IHttpListener;
import com.quavivan.zhi.entity.MallEntity;

public class MallContract
{
    public interface View extends IBaseView
    {
        void getIndexDataSuccess(MallEntity entity);
    }

    public interface Presenter extends BasePresenter
    {
        void getIndexData(String place);

        void getTypeData(String type, String place, int page, IHttpListener listener);

        /**
         * page is the search page position passed to the request.
         */
        void doSearch(String keyword, String place, int page, IHttpListener listener);
    }
}
