package com.quavivan.zhi.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quavivan.zhi.R;

/**
 * Glide loaders that take the request's lifecycle from the ImageView itself, so they need no
 * Context. GlideUtils has the Context-taking ones.
 */
public class GlideUtil {

    public static void loadPicture(String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Glide.with(imageView)
                .load(url)
                .placeholder(R.drawable.big_1)
                .error(R.drawable.big_1)
                .into(imageView);
    }

    /**
     * Cut to a circle, for avatars; the default avatar shows while loading and on failure.
     */
    public static void loadRoundPicture(String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Glide.with(imageView)
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.mipmap.ic_avatar)
                .error(R.mipmap.ic_avatar)
                .into(imageView);
    }
}
