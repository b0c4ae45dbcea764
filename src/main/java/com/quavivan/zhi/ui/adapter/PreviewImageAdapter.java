/*
 * Pages through views built beforehand: each page is the list's own view, added when the pager
 * needs it and removed when it leaves, so the same view can return on a later instantiation.
 */
package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager over views that are already built (the image preview's photo views), one per page.
 */
public class PreviewImageAdapter extends PagerAdapter {
    private final List<View> mViews;

    public PreviewImageAdapter(Context context, List<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        ViewParent parent = view.getParent();
        // A view can have only one parent, and adding one that is still attached elsewhere throws,
        // so it is detached first.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
