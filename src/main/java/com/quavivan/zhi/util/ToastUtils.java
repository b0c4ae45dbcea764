/*
 * Shows toasts from any thread by posting the text and duration to a main-looper handler, which
 * cancels the previous toast so only the newest stays visible.
 */
package com.quavivan.zhi.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.quavivan.zhi.App;

/**
 * ToastUtil
 */
public class ToastUtils {
    private static Toast mToast;
    /**
     * Holds the last context passed to show; the handler reads it when the message runs.
     */
    private static Context mApplication;

    private static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (mToast != null) {
                mToast.cancel();
            }
            CharSequence text = (String) msg.obj;
            mToast = Toast.makeText(mApplication, text, msg.arg2);
            mToast.show();
        }
    };

    public static void show(Context context, String text, int duration) {
        mApplication = context;
        // The duration travels in arg2 and the text in obj; 0 is Toast.LENGTH_SHORT.
        handler.sendMessage(handler.obtainMessage(0, 0, duration, text));
    }

    public static void show(Context context, String text) {
        // Null or empty text posts nothing.
        if (!TextUtils.isEmpty(text)) {
            show(context, text, 0);
        }

    }

    public static void show(Context context, int id) {
        String text = context.getResources().getString(id);
        show(context, text);
    }
    public static void showMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            show(App.getInstance(), msg, 0);
        }
    }
}
