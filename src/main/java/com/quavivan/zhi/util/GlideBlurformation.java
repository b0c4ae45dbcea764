package com.quavivan.zhi.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that Gaussian-blurs the image through BlurBitmapUtil, at the size Glide asks
 * for.
 */
public class GlideBlurformation extends BitmapTransformation {
    private static final String ID = "com.quavivan.zhi.util.GlideBlurformation";
    private static final float BLUR_RADIUS = 20f;

    private final Context context;

    public GlideBlurformation(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return BlurBitmapUtil.instance().blurBitmap(context, toTransform, BLUR_RADIUS, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideBlurformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
