/*
 * Adds setters that load an image by URL or by bitmap into the app's own image views. Any other
 * view type is silently skipped, and both setters return the holder so calls can be chained.
 */
package com.quavivan.zhi.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quavivan.zhi.view.XImageView;
import com.quavivan.zhi.view.XPhotoView;

public class XBaseViewHolder extends BaseViewHolder {
    public XBaseViewHolder(View view) {
        super(view);
    }

    public BaseViewHolder setImageUrl(int viewId, String imageUrl) {
        View view = getView(viewId);
        // Only XImageView and XPhotoView take a URL; a plain ImageView or any other view is left
        // unchanged.
        if (view instanceof XImageView) {
            ((XImageView) view).setImageUrl(imageUrl);
        } else if (view instanceof XPhotoView) {
            ((XPhotoView) view).setImageUrl(imageUrl);
        }
        return this;
    }

    public BaseViewHolder setBitmapImage(int viewId, Bitmap bp) {
        View view = getView(viewId);
        // Only XImageView receives the bitmap; XPhotoView and other views are ignored here.
        if (view instanceof XImageView) {
            ((XImageView) view).setImageBitmap(bp);
        }
        return this;
    }
}
