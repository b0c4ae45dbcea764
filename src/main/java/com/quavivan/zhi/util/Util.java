package com.quavivan.zhi.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Small conversions: server time stamps to text, bitmaps to bytes for the WeChat share.
 */
public class Util {

    /**
     * A server time stamp in seconds (as text) to "yyyy-MM-dd HH:mm"; "" when it is empty or not a
     * number.
     */
    public static String stampToTime(String stamp) {
        if (TextUtils.isEmpty(stamp)) {
            return "";
        }
        try {
            long seconds = Long.parseLong(stamp.trim());
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000L));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * The bitmap as PNG bytes; needRecycle frees the bitmap afterwards.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
