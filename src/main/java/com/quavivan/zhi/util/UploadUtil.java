/*
 * Uploads one local image in two steps: it asks the user interactor for a single PNG upload token,
 * then hands the file, key and token to QiNiuManager. Progress and results reach the caller's
 * OnUploadListener. onUploading can fire twice, once when the token request starts and again when
 * the upload starts.
 */
package com.quavivan.zhi.util;

import com.base.lib.net.listener.IHttpListener;
import com.quavivan.zhi.entity.QiNiuTokenBean;
import com.quavivan.zhi.entity.QiNiuTokenEntity;
import com.quavivan.zhi.entity.QiNiuUploadFile;
import com.quavivan.zhi.manager.QiNiuManager;
import com.quavivan.zhi.mvp.interactor.UserInteractor;

import java.util.HashMap;
import java.util.Map;

public class UploadUtil {

    public static void uploadImage(String imagePath, OnUploadListener listener) {
        UserInteractor interactor = InteratorFactory.create(UserInteractor.class);
        Map<String, Object> map = new HashMap<>();
        // The request body asks for one image upload slot with a png extension.
        map.put("upload_type", "image");
        map.put("ext", "png");
        map.put("num", 1);
        interactor.getQiNiuToken(map, new IHttpListener() {
            @Override
            public void onResponse(int apiCode, Object data, String msg) {
                switch (apiCode) {
                    case RESPONSE_START: {
                        listener.onUploading();
                        break;
                    }
                    case RESPONSE_SUCCESS: {
                        if (data instanceof QiNiuTokenEntity) {
                            QiNiuTokenEntity entity = (QiNiuTokenEntity) data;
                            // A success without a token entity, or with an empty list, calls no
                            // listener method, so the caller hears nothing further.
                            if (entity.getList() != null && entity.getList().size() > 0) {
                                // Only the first token is used, matching the request for one file.
                                QiNiuTokenBean bean = entity.getList().get(0);
                                QiNiuUploadFile file = new QiNiuUploadFile(imagePath, bean.getKey(), bean.getToken());
                                QiNiuManager.getInstance().upload(file, new QiNiuManager.SimpleOnUploadListener() {
                                    @Override
                                    public void onStartUpload() {
                                        listener.onUploading();
                                    }

                                    @Override
                                    public void onUploadFailed(String key, String error) {
                                        listener.onFail(error);
                                    }

                                    @Override
                                    public void onUploadBlockComplete(String key) {
                                        // The reported URL comes from the token response, not from
                                        // the upload result.
                                        listener.onSuccess(bean.getUrl());
                                    }
                                });
                            }
                        }
                        break;
                    }
                    // Any failure, cancel or error code from the token request is passed on with
                    // the server message.
                    case RESPONSE_FAIL:
                    case RESPONSE_CANCEL:
                    case RESPONSE_ERROR: {
                        listener.onFail(msg);
                        break;
                    }
                }
            }
        });
    }

    public interface OnUploadListener {

        void onUploading();

        void onFail(String message);

        void onSuccess(String url);
    }
}
