package com.quavivan.zhi.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager with one page per item of a list: each page is inflated from getLayoutId and filled by
 * onData.
 */
public abstract class BasePagerAdapter<T> extends PagerAdapter {
    protected List<T> mData;

    public BasePagerAdapter(List<T> data) {
        mData = data;
    }

    /**
     * The page layout for position.
     */
    protected abstract int getLayoutId(int position);

    /**
     * Fills mView, the page of position, with t.
     */
    protected abstract void onData(View mView, int position, T t);

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(getLayoutId(position), container, false);
        onData(view, position, mData.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
