/*
 * Declares the search view and presenter, which only page recommended users: getRecoDataForYou
 * takes a page and the view shows a UserRecoBean list.
 */
package com.quavivan.zhi.mvp.contract;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;
import com.quavivan.zhi.entity.UserRecoBean;

import java.util.List;

public class SearchContract {

    public interface View extends IBaseView {

        void showRecoDataForYou(List<UserRecoBean> list);
    }

    public interface Presenter extends BasePresenter {

        void getRecoDataForYou(int page);
    }
}
