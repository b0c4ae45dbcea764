package com.quavivan.zhi.mvp.contract;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;
import com.quavivan.zhi.entity.CircleDetailData;
import com.quavivan.zhi.entity.CirclePubData;

import java.util.List;

/**
 * Circle page: header data, post list, membership and likes.
 */
public class CircleContract {

    public interface View extends IBaseView {
        void showCircleHeadData(CircleDetailData data);

        void showCircleListData(List<CirclePubData.CiclePubBean> list);

        void showLeaveCircleRes();

        void showJoinRes();

        void showGiveLikeRes();
    }

    public interface Presenter extends BasePresenter {
        /**
         * circleId is an int here, but getCircleListData takes the circle's name as a String.
         */
        void getCircleHeadData(int circleId);

        void getCircleListData(int page, String circleName, int filter);

        /**
         * Both leaveCircle and applyJoin take the circle's id, as a String.
         */
        void leaveCircle(String circleId);

        void applyJoin(String circleId);

        void giveLike(String pubId, String likeAction);
    }
}
