package com.quavivan.zhi.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.quavivan.zhi.entity.QiNiuUploadFile;

import org.json.JSONObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Uploads local files to Qiniu cloud storage, each under the key and with the token the server
 * handed out for it (public/oss_token). Every listener callback comes on the main thread.
 * <p>
 * The upload host is the setting zhi.upload.url (a URL such as https://host[:port]/...; only its
 * scheme, host and port are used). Without it the SDK finds the storage region's host itself.
 */
public class QiNiuManager {
    private static final String UPLOAD_URL_SETTING = "zhi.upload.url";

    private static QiNiuManager sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private UploadManager mUploadManager;
    private String mUploadUrl;

    private QiNiuManager() {
    }

    public static synchronized QiNiuManager getInstance() {
        if (sInstance == null) {
            sInstance = new QiNiuManager();
        }
        return sInstance;
    }

    /**
     * Uploads one file: onStartUpload, then onUploadBlockComplete(key) and onUploadCompleted, or
     * onUploadFailed(key, error).
     */
    public void upload(QiNiuUploadFile file, SimpleOnUploadListener listener) {
        upload(Collections.singletonList(file), listener);
    }

    /**
     * Uploads the files one after the other: onStartUpload, onUploadBlockComplete(key) as each file
     * is stored, and onUploadCompleted once all are. The first failure reports
     * onUploadFailed(key, error) and leaves the rest unsent. An empty list completes at once.
     */
    public void upload(List<QiNiuUploadFile> files, SimpleOnUploadListener listener) {
        final SimpleOnUploadListener callback = listener != null ? listener : new SimpleOnUploadListener();
        final List<QiNiuUploadFile> queue = files != null ? new ArrayList<>(files) : new ArrayList<>();
        runOnMain(callback::onStartUpload);
        uploadNext(getUploadManager(), queue, 0, callback);
    }

    private void uploadNext(UploadManager uploadManager, List<QiNiuUploadFile> queue, int index,
                            SimpleOnUploadListener listener) {
        if (index >= queue.size()) {
            runOnMain(listener::onUploadCompleted);
            return;
        }
        QiNiuUploadFile file = queue.get(index);
        uploadManager.put(file.getPath(), file.getKey(), file.getToken(),
                (String key, ResponseInfo info, JSONObject response) -> {
                    if (info != null && info.isOK()) {
                        String storedKey = response != null ? response.optString("key", key) : key;
                        runOnMain(() -> listener.onUploadBlockComplete(storedKey));
                        uploadNext(uploadManager, queue, index + 1, listener);
                    } else {
                        String error = info == null ? "upload failed"
                                : !TextUtils.isEmpty(info.error) ? info.error
                                : "upload failed (" + info.statusCode + ")";
                        String failedKey = key != null ? key : file.getKey();
                        runOnMain(() -> listener.onUploadFailed(failedKey, error));
                    }
                }, null);
    }

    /**
     * The SDK's manager for the current upload host; built again when the setting changes.
     */
    private synchronized UploadManager getUploadManager() {
        String uploadUrl = System.getProperty(UPLOAD_URL_SETTING);
        if (mUploadManager == null || !TextUtils.equals(uploadUrl, mUploadUrl)) {
            Configuration.Builder builder = new Configuration.Builder();
            if (!TextUtils.isEmpty(uploadUrl)) {
                URI uri = URI.create(uploadUrl);
                String host = uri.getPort() > 0 ? uri.getHost() + ":" + uri.getPort() : uri.getHost();
                builder.zone(new FixedZone(new String[]{host}))
                        .useHttps("https".equalsIgnoreCase(uri.getScheme()))
                        // The host of the setting takes form uploads only: no file is sent in
                        // blocks, whatever its size.
                        .putThreshhold(Integer.MAX_VALUE);
                // Nor are the SDK's upload statistics sent to Qiniu's log server.
                com.qiniu.android.collect.Config.isRecord = false;
                com.qiniu.android.collect.Config.isUpload = false;
            }
            mUploadManager = new UploadManager(builder.build());
            mUploadUrl = uploadUrl;
        }
        return mUploadManager;
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }

    /**
     * Upload callbacks, all doing nothing; override the ones needed.
     */
    public static class SimpleOnUploadListener {

        public void onStartUpload() {
        }

        /**
         * One file is stored under key.
         */
        public void onUploadBlockComplete(String key) {
        }

        public void onUploadFailed(String key, String error) {
        }

        /**
         * Every file is stored.
         */
        public void onUploadCompleted() {
        }
    }
}
