/*
 * Declares the view and presenter for a circle post's related circles, fetched by keyword kw, and
 * related topics, fetched with no arguments; each list has its own view method.
 */
package com.quavivan.zhi.mvp.contract;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;
import com.quavivan.zhi.entity.CirclePubRelData;
import com.quavivan.zhi.entity.CirclePubRelTopicData;

import java.util.List;

public class CirclePubContract {

    public interface View extends IBaseView {
        void showPubRelCircleList(List<CirclePubRelData.CirclePubRelBean> list);

        void showPubCircleRelTopicData(List<CirclePubRelTopicData.RelTopicBean> list);
    }

    public interface Presenter extends BasePresenter {
        void getPubRelCircleList(String kw);

        void getPubRelTopicList();
    }
}
