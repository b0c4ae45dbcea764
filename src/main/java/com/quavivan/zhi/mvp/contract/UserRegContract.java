/*
 * Declares the view and presenter for editing a user's info: the presenter sends edits as a map
 * and fetches a face score, and the view shows edit success, AQD data, a ScoreBean or task data.
 */
package com.quavivan.zhi.mvp.contract;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;
import com.quavivan.zhi.entity.AQDEntity;
import com.quavivan.zhi.entity.ScoreBean;
import com.quavivan.zhi.entity.TaskBean;

import java.util.Map;

public class UserRegContract {
    public interface View extends IBaseView {
        void showEditSuc();

        void getAqdData(AQDEntity aqdEntity);

        void showFaceScore(ScoreBean scoreBean);

        /**
         * isFinished is passed alongside taskBean.
         */
        void setTaskData(TaskBean taskBean,boolean isFinished);
    }

    public interface Presenter extends BasePresenter {
        void editUserSimpleInfo(Map<String, Object> params);

        void getUserFaceScore();
    }
}
