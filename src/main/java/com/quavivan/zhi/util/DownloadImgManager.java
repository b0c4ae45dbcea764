/*
 * Downloads a list of image URLs in parallel on a four-thread pool and reports each image through
 * a listener. A shared AtomicInteger starts at the list size, and every task decrements it once,
 * whether its URL is empty, the download succeeds or it fails. The task that brings the counter to
 * zero posts onFinish to the main thread.
 */
package com.quavivan.zhi.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 多图片下载
 */

public class DownloadImgManager {
    private static final String TAG = "DownloadImgManager";

    private ExecutorService mThreadPool;
    private OnDownloadListener mOnDownloadListener;
    private AtomicInteger mAtomicInteger;

    public DownloadImgManager(OnDownloadListener onDownloadListener) {
        mThreadPool = Executors.newFixedThreadPool(4);
        mOnDownloadListener = onDownloadListener;
    }

    public void start(List<String> imgList) {
        // With nothing to fetch, onFinish runs at once on the caller's thread and is not posted to
        // the main thread.
        if (imgList == null || imgList.isEmpty()) {
            mOnDownloadListener.onFinish();
            return;
        }
        // Each call makes a new counter and hands it to its own tasks, so tasks from an earlier
        // call keep counting down their own batch. E.g. with three URLs, the last task to end
        // takes the counter from 1 to 0 and is the only one that posts onFinish.
        mAtomicInteger = new AtomicInteger(imgList.size());
        for (int i = 0; i < imgList.size(); i++) {
            mThreadPool.submit(new DownloadTask(imgList.get(i), mAtomicInteger, mOnDownloadListener));
        }
    }

    private static class DownloadTask implements Runnable {
        private String mImageUrl;
        private OnDownloadListener mOnDownloadListener;
        private AtomicInteger mAtomicInteger;

        public DownloadTask(String imageUrl, AtomicInteger atomicInteger, OnDownloadListener onDownloadListener) {
            super();
            mImageUrl = imageUrl;
            mAtomicInteger = atomicInteger;
            mOnDownloadListener = onDownloadListener;
        }

        @Override
        public void run() {
            try {
                // An empty URL counts as done without calling onSuccess or onError.
                if (TextUtils.isEmpty(mImageUrl)) {
                    if (mAtomicInteger.decrementAndGet() == 0) {
                        new Handler(Looper.getMainLooper()).post(mOnDownloadListener::onFinish);
                    }
                    return;
                }

                InputStream is = new URL(mImageUrl).openStream();
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                is.close();
                // onSuccess and onError run on pool threads and may interleave; onFinish is handed
                // to the main thread. The bitmap is null if the data cannot be decoded, yet that
                // still goes to onSuccess.
                mOnDownloadListener.onSuccess(mImageUrl, bitmap);
                if (mAtomicInteger.decrementAndGet() == 0) { //当要下载的图片数量为1时，减至0，则图片都下载好了
                    new Handler(Looper.getMainLooper()).post(mOnDownloadListener::onFinish);
                }
            } catch (Exception e) {
                // A failed open, decode or close, or an exception thrown by onSuccess, ends up
                // here before the counter was decremented, so it still drops exactly once.
                e.printStackTrace();
                mOnDownloadListener.onError(mImageUrl, e.getMessage());
                if (mAtomicInteger.decrementAndGet() == 0) { //当要下载的图片数量为1时，减至0，则图片都下载好了
                    new Handler(Looper.getMainLooper()).post(mOnDownloadListener::onFinish);
                }
            }
        }
    }


    public interface OnDownloadListener {
        //下载完所有图片之后调用
        void onFinish();

        void onSuccess(String imgUrl, Bitmap bitmap);

        void onError(String imgUrl, String msg);
    }
}
