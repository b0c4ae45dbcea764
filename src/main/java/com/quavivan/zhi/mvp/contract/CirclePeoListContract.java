/*
 * Declares the view and presenter for a circle's member list: the presenter pages members by
 * circle id and zt and follows a user, and the view shows members and follow results.
 */
package com.quavivan.zhi.mvp.contract;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;
import com.quavivan.zhi.entity.CircleInnerPeoData;

import java.util.List;

public class CirclePeoListContract {

    public interface View extends IBaseView {

        void showCircleInnerPeoList(List<CircleInnerPeoData.Member> list);

        void showFocusRes();

    }


    public interface Presenter extends BasePresenter {


        void getCirclePeoList(int page,String circleId,String zt);
        void focusPeo(String userId,String followType);
    }
}
