/*
 * Declares the view and presenter for creating a topic: pictures upload from an AlbumEntity list
 * and video from a file path, and the view receives URL lists or JSON.
 */
package com.quavivan.zhi.mvp.contract;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;
import com.quavivan.zhi.entity.AlbumEntity;
import com.quavivan.zhi.entity.CirclePubRelData;

import java.util.List;
import java.util.Map;

public class CreateTopicContract {
    public interface View extends IBaseView {
        void showUploadSuccess(List<String> urlList);

        void showCreateSuccess();

        void showRelCircleList(List<CirclePubRelData.CirclePubRelBean> list);

        /**
         * getParams_2 is the only view method here that returns data, a parameter map.
         */
        Map<String, Object> getParams_2();
        void uploadVideoSuccess(String json);

    }

    public interface Presenter extends BasePresenter {
        void uploadPic(List<AlbumEntity> list);
        void uploadVideo(String videoFile);
        void postDiary();

        void create();

        void getRelCircleList(int type);
    }
}
