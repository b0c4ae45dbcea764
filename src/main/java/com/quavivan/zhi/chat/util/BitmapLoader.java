package com.quavivan.zhi.chat.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes local image files no larger than needed.
 */
public class BitmapLoader {

    /**
     * Decodes path scaled down by the largest power of two that still leaves it at least width x
     * height (pixels), or null when the file can't be decoded. The result is also kept in NativeImageLoader's cache under
     * path.
     */
    public static Bitmap getBitmapFromFile(String path, int width, int height) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, width, height);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap != null) {
            NativeImageLoader.getInstance().addBitmapToMemoryCache(path, bitmap);
        }
        return bitmap;
    }

    private static int calculateInSampleSize(int outWidth, int outHeight, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        if (reqWidth <= 0 || reqHeight <= 0) {
            return sampleSize;
        }
        // Halves while the result would still cover width x height in both directions.
        while (outWidth / (sampleSize * 2) >= reqWidth && outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
