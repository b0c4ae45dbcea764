package com.quavivan.zhi.util;

import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Logs why an image failed to load. Both callbacks return false, so Glide still shows the error
 * drawable or the image itself.
 */
public class CustomGlideRequestListener implements RequestListener<Drawable> {
    private static final String TAG = "GlideRequest";

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        Log.e(TAG, "load failed: " + model + (e != null ? " " + e.getMessage() : ""));
        if (e != null) {
            e.logRootCauses(TAG);
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
