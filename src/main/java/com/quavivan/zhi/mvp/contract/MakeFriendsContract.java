/*
 * Declares the make-friends home view and presenter: circles, recommended users, new and nearby
 * topics and a rank list are each fetched separately, and each list goes to its own view method.
 */
package com.quavivan.zhi.mvp.contract;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;
import com.quavivan.zhi.entity.CircleData;
import com.quavivan.zhi.entity.HostTypeBean;
import com.quavivan.zhi.entity.RecommendTagBean;
import com.quavivan.zhi.entity.TopicBean;
import com.quavivan.zhi.entity.UserRecoBean;
import com.quavivan.zhi.entity.UserTopBean;

import java.util.List;

public class MakeFriendsContract {
    public interface View extends IBaseView {
        void showCircleData(List<CircleData.CircleBean> list);
        void showHostTypeData(List<HostTypeBean> list);

        void showTagList(List<RecommendTagBean> list);

        void showRecoDataForYou(List<UserRecoBean> list);

        void showRecoNewForYou(List<TopicBean> list);

        void showRecoNearByForYou(List<TopicBean> list);

        void showRecoRankList(List<UserTopBean> list);
    }

    public interface Presenter extends BasePresenter {
        void getCircleData();

        /**
         * Only the for-you and nearby fetches take a page; getRecRankList takes a type and page
         * size instead.
         */
        void getRecoDataForYou(int page);

        void getRecoNewForYou();

        void getRecoNearByForYou(int page);

        void getRecRankList(String type,int pageSize);
    }
}
