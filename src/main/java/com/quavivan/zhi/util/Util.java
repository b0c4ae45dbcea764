package com.quavivan.zhi.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Small conversions.
 */
public class Util {

    /**
     * A server time stamp in seconds as "yyyy-MM-dd HH:mm"; text that is not a number is returned
     * as it is.
     */
    public static String stampToTime(String stamp) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(stamp.trim()) * 1000));
        } catch (NumberFormatException e) {
            return stamp;
        }
    }

    /**
     * PNG bytes of the bitmap, which is recycled afterwards when needRecycle is true.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            bmp.recycle();
        }
        return out.toByteArray();
    }
}
