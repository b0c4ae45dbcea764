/*
 * Uploads the selected album images to Qiniu storage and publishes an activity. uploadPic first
 * asks a user interactor for one Qiniu token per album entry. upload then pairs entries with
 * tokens by index, sends only the entries that have no key yet, and rebuilds an ordered key list
 * for the view. publish is a separate call that sends the map returned by the view's getParams_2
 * and shows a loading message while it runs.
 */
package com.quavivan.zhi.mvp.presenter;

import android.text.TextUtils;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.mvp.present.BasePresenterImpl;
import com.base.lib.net.listener.BaseHttpResponseListener;
import com.base.lib.net.listener.HttpResponseListener;
import com.quavivan.zhi.entity.AlbumEntity;
import com.quavivan.zhi.entity.QiNiuTokenBean;
import com.quavivan.zhi.entity.QiNiuTokenEntity;
import com.quavivan.zhi.entity.QiNiuUploadFile;
import com.quavivan.zhi.manager.QiNiuManager;
import com.quavivan.zhi.mvp.contract.PublishActivityContract;
import com.quavivan.zhi.mvp.interactor.ActivityInteractor;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishActivityPresenter extends BasePresenterImpl<PublishActivityContract.View, ActivityInteractor> implements PublishActivityContract.Presenter {

    public PublishActivityPresenter(PublishActivityContract.View v) {
        super(v);
    }

    @Override
    protected Interactor createInteractor() {
        return InteratorFactory.create(ActivityInteractor.class);
    }

    /**
     * qiniutokens must have an entry at index i for every album entry i whose key is empty,
     * because token i is read for that entry; uploadPic requests exactly albumEntities.size()
     * tokens.
     */
    private void upload(final List<AlbumEntity> albumEntities, List<QiNiuTokenBean> qiniutokens) {
        // keys holds the result in album order, with null placeholders for images still uploading;
        // newKeys mirrors it, holding the token key at those positions and null elsewhere, so a
        // finished upload can be mapped back to its slot.
        final List<String> keys = new ArrayList<>();
        final List<String> newKeys = new ArrayList<>();
        List<QiNiuUploadFile> qiNiuUploadFiles = new ArrayList<>();
        for (int i = 0; i < albumEntities.size(); i++) {
            if (TextUtils.isEmpty(albumEntities.get(i).getKey())) {
                // An entry with an empty key is a new image: its local path is uploaded under the
                // key issued with token i.
                QiNiuUploadFile file = new QiNiuUploadFile(albumEntities.get(i).getPath(), qiniutokens.get(i).getKey(), qiniutokens.get(i).getToken());
                qiNiuUploadFiles.add(file);
                keys.add(null);
                newKeys.add(qiniutokens.get(i).getKey());
            } else {
                // Existing keys keep their slot, and new keys fill their slot as each upload
                // finishes, so the final order matches albumEntities.
                keys.add(albumEntities.get(i).getKey());
                newKeys.add(null);
            }

        }
        // Example: album keys A, empty, C give keys [A, null, C] and newKeys [null, k1, null];
        // when k1 completes, indexOf returns 1 and keys becomes [A, k1, C].
        QiNiuManager.getInstance().upload(qiNiuUploadFiles, new QiNiuManager.SimpleOnUploadListener() {
            @Override
            public void onStartUpload() {
                view.showLoading("图片上传中...");
            }

            @Override
            public void onUploadBlockComplete(String key) {
                super.onUploadBlockComplete(key);
                // Existing-key slots hold null in newKeys, so indexOf can only match a key issued
                // for a new upload.
                int index = newKeys.indexOf(key);
                if (index >= 0) {
                    keys.set(index, key);
                } else {
                    // A completed key not found in newKeys is appended at the end rather than
                    // dropped, so the list can grow past the album size.
                    keys.add(key);
                }
            }

            @Override
            public void onUploadCompleted() {
                super.onUploadCompleted();
                // Any slot still null, such as one whose upload never reported completion, is
                // removed so the view receives only real keys; later keys shift left by one per
                // removed slot.
                keys.removeAll(Collections.singleton(null));
                if (view != null) {
                    view.showUploadSuccess(keys);
                }
            }
        });

    }

    @Override
    public void uploadPic(final List<AlbumEntity> albumEntities) {
        Map<String, Object> params = new HashMap<>();
        // A PNG image token is requested for every album entry, including those that already have
        // a key, so token indexes line up with album indexes in upload.
        params.put("upload_type", "image");
        params.put("ext", "png");
        params.put("num", albumEntities.size());
        // A separate UserInteractor is created for the token request, since the presenter's own
        // interactor is an ActivityInteractor.
        InteratorFactory.create(UserInteractor.class).getQiNiuToken(params, new HttpResponseListener(view) {// 获取七牛云token
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // Any other payload type ends the flow with no upload and no view call.
                if (o instanceof QiNiuTokenEntity) {
                    QiNiuTokenEntity tokenEntity = (QiNiuTokenEntity) o;
                    upload(albumEntities, tokenEntity.getList());
                }
            }
        });
    }

    @Override
    public void publish() {
        // The request body is read from the view at call time; onSuccess calls publishSuccess
        // without looking at the payload.
        interactor.publishActivity(view.getParams_2(), new BaseHttpResponseListener(view) {
            @Override
            public void onStart() {
                super.onStart();
                view.showLoading("正在发布...");
            }

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                view.publishSuccess();
            }
        });
    }
}
