package com.quavivan.zhi.chat.util;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Memory cache of decoded chat images, keyed by their local path, sized to an eighth of the app's
 * memory. BitmapLoader puts every bitmap it decodes here, so a picture stays viewable after its
 * file is gone.
 */
public class NativeImageLoader {
    private static NativeImageLoader sInstance;

    private final LruCache<String, Bitmap> mMemoryCache;

    private NativeImageLoader() {
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    public static synchronized NativeImageLoader getInstance() {
        if (sInstance == null) {
            sInstance = new NativeImageLoader();
        }
        return sInstance;
    }

    /**
     * The cached bitmap for key, or null.
     */
    public Bitmap getBitmapFromMemCache(String key) {
        if (key == null) {
            return null;
        }
        return mMemoryCache.get(key);
    }

    void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        if (key != null && bitmap != null && mMemoryCache.get(key) == null) {
            mMemoryCache.put(key, bitmap);
        }
    }
}
