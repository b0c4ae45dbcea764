/*
 * Publishes a topic, a diary or a circle post after uploading its media to Qiniu. Uploads always
 * start with getToken, which asks the user interactor for upload keys and tokens and hands the
 * list to a TokenReceiver lambda. That lambda then runs the Qiniu upload and reports the final
 * keys to the view. Posting is a separate later call. postDiary and create both read the whole
 * request from view.getParams_2() at the moment they are called, so the view must already hold the
 * uploaded keys by then.
 */
package com.quavivan.zhi.mvp.presenter;

import android.text.TextUtils;

import com.base.lib.mvp.interactor.Interactor;
import com.base.lib.mvp.present.BasePresenterImpl;
import com.base.lib.net.listener.HttpResponseListener;
import com.quavivan.zhi.entity.AlbumEntity;
import com.quavivan.zhi.entity.CirclePubRelData;
import com.quavivan.zhi.entity.QiNiuTokenBean;
import com.quavivan.zhi.entity.QiNiuTokenEntity;
import com.quavivan.zhi.entity.QiNiuUploadFile;
import com.quavivan.zhi.manager.QiNiuManager;
import com.quavivan.zhi.mvp.contract.CreateTopicContract;
import com.quavivan.zhi.mvp.interactor.DiaryInteractor;
import com.quavivan.zhi.mvp.interactor.TopicInteractor;
import com.quavivan.zhi.mvp.interactor.UserInteractor;
import com.quavivan.zhi.util.InteratorFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Posting a topic, a diary or a circle post: uploads the pictures or the video to Qiniu first
 * (as PublishActivityPresenter does), then sends view.getParams_2().
 */
public class CreateTopicPresenter extends BasePresenterImpl<CreateTopicContract.View, TopicInteractor> implements CreateTopicContract.Presenter {

    public CreateTopicPresenter(CreateTopicContract.View view) {
        super(view);
    }

    @Override
    protected Interactor createInteractor() {
        return InteratorFactory.create(TopicInteractor.class);
    }

    @Override
    public void uploadPic(final List<AlbumEntity> albumEntities) {
        // One token is requested for each album entry, including entries that already have a key,
        // so that token i lines up with entry i.
        getToken("image", "png", albumEntities.size(), tokens -> {
            final List<String> keys = new ArrayList<>();
            final List<String> order = new ArrayList<>();
            List<QiNiuUploadFile> files = new ArrayList<>();
            for (int i = 0; i < albumEntities.size(); i++) {
                // An entry with a key was uploaded earlier and is reused as it is. Only entries
                // without a key are uploaded, each with the key and token at its own index.
                if (TextUtils.isEmpty(albumEntities.get(i).getKey())) {
                    files.add(new QiNiuUploadFile(albumEntities.get(i).getPath(), tokens.get(i).getKey(), tokens.get(i).getToken()));
                    // order holds every final key in album order and is used only to sort keys
                    // once the upload ends.
                    order.add(tokens.get(i).getKey());
                } else {
                    keys.add(albumEntities.get(i).getKey());
                    order.add(albumEntities.get(i).getKey());
                }
            }
            QiNiuManager.getInstance().upload(files, new QiNiuManager.SimpleOnUploadListener() {
                @Override
                public void onStartUpload() {
                    view.showLoading("图片上传中...");
                }

                @Override
                public void onUploadBlockComplete(String key) {
                    super.onUploadBlockComplete(key);
                    // Uploaded keys are appended in the order they finish, after the reused keys,
                    // so keys is out of album order until it is sorted.
                    keys.add(key);
                }

                @Override
                public void onUploadCompleted() {
                    super.onUploadCompleted();
                    // Each key is sorted by its index in order. Example: album [A with key k1, B
                    // new, C new] with token keys t0, t1, t2 gives order [k1, t1, t2]. If C
                    // finishes before B, keys is [k1, t2, t1], and the sort turns it into [k1, t1,
                    // t2].
                    Collections.sort(keys, (a, b) -> order.indexOf(a) - order.indexOf(b));
                    if (view != null) {
                        view.showUploadSuccess(keys);
                    }
                }
            });
        });
    }

    @Override
    public void uploadVideo(final String videoFile) {
        // A video always uses exactly one token, and its mp4 extension is fixed here.
        getToken("video", "mp4", 1, tokens -> {
            QiNiuUploadFile file = new QiNiuUploadFile(videoFile, tokens.get(0).getKey(), tokens.get(0).getToken());
            QiNiuManager.getInstance().upload(file, new QiNiuManager.SimpleOnUploadListener() {
                @Override
                public void onStartUpload() {
                    view.showLoading("视频上传中...");
                }

                @Override
                public void onUploadBlockComplete(String key) {
                    super.onUploadBlockComplete(key);
                    if (view != null) {
                        // The view gets the video's key as soon as its upload reports a completed
                        // block. It does not wait for onUploadCompleted.
                        view.uploadVideoSuccess(key);
                    }
                }
            });
        });
    }

    @Override
    public void postDiary() {
        // Diaries go through a DiaryInteractor made for this call rather than the presenter's
        // TopicInteractor.
        InteratorFactory.create(DiaryInteractor.class).postDiary(view.getParams_2(), new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (view != null) {
                    view.showCreateSuccess();
                }
            }
        });
    }

    @Override
    public void create() {
        interactor.create(view.getParams_2(), new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (view != null) {
                    view.showCreateSuccess();
                }
            }
        });
    }

    /**
     * type is sent as "is_all": 1 all circles, 2 the user's own.
     */
    @Override
    public void getRelCircleList(int type) {
        Map<String, Object> map = new HashMap<>();
        // The int goes out unchanged as "is_all".
        map.put("is_all", type);
        interactor.getCirclePubRelData(map, new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (view != null && o instanceof CirclePubRelData) {
                    view.showRelCircleList(((CirclePubRelData) o).getList());
                }
            }
        });
    }

    private void getToken(String type, String ext, int num, TokenReceiver receiver) {
        Map<String, Object> params = new HashMap<>();
        params.put("upload_type", type);
        params.put("ext", ext);
        params.put("num", num);
        InteratorFactory.create(UserInteractor.class).getQiNiuToken(params, new HttpResponseListener(view) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // If the body is not a QiNiuTokenEntity, the receiver is never called, so no
                // upload starts and the view gets no upload callback.
                if (o instanceof QiNiuTokenEntity) {
                    receiver.receive(((QiNiuTokenEntity) o).getList());
                }
            }
        });
    }

    /**
     * Lets the upload methods run their upload as a callback once the token list has arrived.
     */
    private interface TokenReceiver {
        void receive(List<QiNiuTokenBean> tokens);
    }
}
