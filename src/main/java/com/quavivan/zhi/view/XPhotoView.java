/*
 * Pairs an image view with a PhotoViewAttacher built on it in the constructor. Glide loads a URL
 * into the view. Every way of setting an image, and every size change, then calls the attacher's
 * update, so the attacher always works from the current drawable and view size.
 */
package com.quavivan.zhi.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.quavivan.zhi.view.photoview.PhotoViewAttacher;

/**
 * Zoomable image view for the photo preview; loads its image from a URL.
 */
public class XPhotoView extends AppCompatImageView {
    private final PhotoViewAttacher mAttacher;

    public XPhotoView(Context context) {
        this(context, null);
    }

    public XPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAttacher = new PhotoViewAttacher(this);
    }

    public void setImageUrl(String url) {
        // Glide hands the loaded image to the view through setImageDrawable, so the override below
        // updates the attacher.
        Glide.with(getContext()).load(url).into(this);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        mAttacher.setOnPhotoTapListener(listener);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The superclass constructor can set an image through these overrides before mAttacher is
        // assigned, so the field may still be null here.
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // No null check is needed: size changes come only after the constructor has finished.
        mAttacher.update();
    }
}
