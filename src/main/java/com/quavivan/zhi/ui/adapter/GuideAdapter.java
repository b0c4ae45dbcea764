/*
 * Feeds a ViewPager one image page per resource id. instantiateItem builds a fresh ImageView and
 * returns it as the page key, isViewFromObject matches a view to its key by identity, and
 * destroyItem removes that view again.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager of the first-start guide: one full-screen image per page.
 */
public class GuideAdapter extends PagerAdapter {
    private final Context mContext;
    private final List<Integer> mImageResIds;

    public GuideAdapter(Context context, List<Integer> imageResIds) {
        mContext = context;
        mImageResIds = imageResIds;
    }

    @Override
    public int getCount() {
        return mImageResIds == null ? 0 : mImageResIds.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        // CENTER_CROP fills the whole page and crops the overflow while keeping the image's
        // proportions.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(mImageResIds.get(position));
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView that instantiateItem returned, so the cast holds.
        container.removeView((View) object);
    }
}
