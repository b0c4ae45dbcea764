/*
 * Declares the view and presenter for publishing an activity: pictures upload from an AlbumEntity
 * list, the view takes the URL list, and publish takes no arguments while the view exposes
 * parameters through getParams_2.
 */
package com.quavivan.zhi.mvp.contract;

import com.base.lib.mvp.present.BasePresenter;
import com.base.lib.mvp.view.IBaseView;
import com.quavivan.zhi.entity.AlbumEntity;

import java.util.List;
import java.util.Map;

public class PublishActivityContract {

    public interface View extends IBaseView {
        void showUploadSuccess(List<String> urlList);

        Map<String, Object> getParams_2();

        void publishSuccess();
    }

    public interface Presenter extends BasePresenter {
        void uploadPic(List<AlbumEntity> list);

        void publish();
    }
}
