/*
 * Loads image strings into item_images views with GlideUtils. A string that starts with "http" is
 * used as a full URL. Any other string is treated as a path and appended to a fixed image host
 * prefix.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.quavivan.zhi.R;
import com.quavivan.zhi.util.GlideUtils;

public class GrzpImagesAdapter extends XBaseAdapter<String> {

    public GrzpImagesAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_images;
    }

    @Override
    protected void convert(XBaseViewHolder xBaseViewHolder, String user) {
        // A null entry throws NullPointerException here, and "https" URLs also pass this prefix
        // check.
        if (user.startsWith("http")){
            GlideUtils.loadImg(mContext,user,
                    (ImageView) xBaseViewHolder.getView(R.id.item_images));
        }else {
            GlideUtils.loadImg(mContext,"http://img1.photos.example/"+user,
                    (ImageView) xBaseViewHolder.getView(R.id.item_images));
        }
    }
}
