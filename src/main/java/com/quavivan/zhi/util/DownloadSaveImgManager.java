/*
 * Downloads one image on a new thread, saves it as a JPEG under DCIM/Camera on external storage,
 * asks the media scanner to index it, and shows the outcome as a toast. downloadImg starts the
 * work at once. The worker stores a result text and sends an empty message, and the handler reads
 * that text and shows it.
 */
package com.quavivan.zhi.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.UUID;

/**
 * 图片保存基类
 */

public class DownloadSaveImgManager {
    private static final String TAG = "DownloadSaveImg";
    private Context mContext;
    private Bitmap mBitmap;
    /**
     * Starts as the failure text, so any path that misses the success assignment reports failure.
     */
    private String mSaveMessage = "保存失败";
    private String mImageUrl;

    public static DownloadSaveImgManager downloadImg(Context context, String imgStr) {
        return new DownloadSaveImgManager(context, imgStr);
    }

    private DownloadSaveImgManager(Context context, String imageUrl) {
        mContext = context;
        mImageUrl = imageUrl;
        // Field initializers run before this body, so mSaveFileRunnable and mMessageHandler
        // already exist when the thread starts.
        new Thread(mSaveFileRunnable).start();//启动线程
    }

    public void onDestroy() {
        mMessageHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 保存文件
     *
     * @param bm 要保存的图片
     * @throws IOException 写入失败时抛出
     */
    public void saveFile(Bitmap bm) throws IOException {
        File cameraDir = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/");
        if (!cameraDir.exists()) {
            cameraDir.mkdirs();
        }
        // A null bitmap, from an empty URL or from data that cannot be decoded, becomes an
        // IOException so the runnable reports failure.
        if (bm == null) {
            throw new IOException("bitmap is null");
        }
        // A random UUID name keeps each save from overwriting an earlier file.
        final String filename = UUID.randomUUID().toString() + ".jpg";

        final File myCaptureFile = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + filename);
        final BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();

        // The scan broadcast lets media queries such as the gallery list the new file.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(myCaptureFile);
        intent.setData(uri);
        mContext.sendBroadcast(intent);
    }

    private final Runnable mSaveFileRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (!TextUtils.isEmpty(mImageUrl)) {
                    InputStream is = new URL(mImageUrl).openStream();
                    mBitmap = BitmapFactory.decodeStream(is);
                    is.close();
                }
                saveFile(mBitmap);
                mSaveMessage = "保存成功";
            } catch (Exception e) {
                mSaveMessage = "保存失败";
                e.printStackTrace();
            }
            mMessageHandler.sendMessage(mMessageHandler.obtainMessage());
        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that creates this object, and it
     * throws if that thread has no Looper; the toast shows on that thread.
     */
    private final Handler mMessageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.d(TAG, mSaveMessage);
            Toast.makeText(mContext, mSaveMessage, Toast.LENGTH_SHORT).show();
        }
    };

}
