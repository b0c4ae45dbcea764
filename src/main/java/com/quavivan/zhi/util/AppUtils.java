/*
 * Static helpers that ask the IWXAPI whether that app is installed, ask NotificationManagerCompat
 * whether notifications are on, and keep a first-launch flag and a visit count in the default MMKV
 * store.
 */
package com.quavivan.zhi.util;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

public class AppUtils {
    public static boolean isWXInstalled(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        return api.isWXAppInstalled();
    }

    /**
     * 是否开启通知
     */
    public static boolean isNotificationEnabled(Context context) {

        boolean areNotificationsEnabled = false;
        try {
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            areNotificationsEnabled = manager.areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return areNotificationsEnabled;
    }


    /**
     * 判断是否是第一次启动应用
     */
    public static boolean isFirstStart(Context context) {
        // Defaults to 1 when nothing is stored, so the first call returns true and writes 0, and
        // every later call reads 0 and returns false.
        int isFrist = MMKV.defaultMMKV().getInt("IS_FIRST", 1);
        if (isFrist == 1) {
            MMKV.defaultMMKV().encode("IS_FIRST", 0);
        }
        return isFrist > 0;
    }

    public static void saveVistNum(int num) {
        MMKV.defaultMMKV().encode("VISIT_NUM", num);
    }

    public static int getDeltaVisitNum(int num) {
        // getInt returns -10086 only when VISIT_NUM was never saved, and then the delta is 0;
        // otherwise, e.g. saved 5 and num 8, the result is 3.
        if (MMKV.defaultMMKV().getInt("VISIT_NUM", -10086) == -10086){
            return 0;
        }
        return num - MMKV.defaultMMKV().getInt("VISIT_NUM", -10086);
    }

    public static int getCacheVisitNum() {
        return MMKV.defaultMMKV().getInt("VISIT_NUM", -10086);
    }

}
