package com.quavivan.zhi.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.quavivan.zhi.util.blur.BlurTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: a strong blur (radius 25 on a quarter-size image).
 */
public class GlideBlurformation extends BitmapTransformation {
    private static final String ID = "com.quavivan.zhi.util.GlideBlurformation";

    public GlideBlurformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return BlurTransformation.blur(pool, toTransform, 25, 4);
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
