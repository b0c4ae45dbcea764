/*
 * Stand-in for mzule's NineGridLayout (com.github.mzule.ninegridlayout.AbstractNineGridLayout), which
 * the build cannot fetch. Written from the app's callers: a grid of up to nine cells, three to a row.
 * The subclass fills the cells (fill(layoutId) inflates nine of them, findInChildren finds a view in
 * each) and renders its data into them; setDisplayCount shows the first cells only, and one cell alone
 * takes the size given to setSingleModeSize (the whole width, square, while that is 0).
 */
package com.github.mzule.ninegridlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Array;

public abstract class AbstractNineGridLayout<T> extends ViewGroup {
    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;

    private final int spacing;
    private int displayCount;
    private int singleWidth;
    private int singleHeight;

    public AbstractNineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (4 * getResources().getDisplayMetrics().density);
        fill();
    }

    /** Makes the cells, with fill(layoutId). */
    protected abstract void fill();

    public abstract void render(T data);

    /** Nine cells, each inflated from layoutId. */
    protected void fill(int layoutId) {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < MAX_COUNT; i++) {
            addView(inflater.inflate(layoutId, this, false));
        }
        displayCount = MAX_COUNT;
    }

    /** The view with viewId in each cell, in cell order. */
    @SuppressWarnings("unchecked")
    protected <V extends View> V[] findInChildren(int viewId, Class<V> clazz) {
        V[] views = (V[]) Array.newInstance(clazz, getChildCount());
        for (int i = 0; i < getChildCount(); i++) {
            views[i] = clazz.cast(getChildAt(i).findViewById(viewId));
        }
        return views;
    }

    /** Size of the one cell shown when the display count is 1. */
    protected void setSingleModeSize(int width, int height) {
        singleWidth = width;
        singleHeight = height;
        requestLayout();
    }

    /** Shows the first count cells (at most nine) and hides the others. */
    protected void setDisplayCount(int count) {
        displayCount = Math.max(0, Math.min(count, MAX_COUNT));
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i < displayCount ? VISIBLE : GONE);
        }
        requestLayout();
    }

    private int cellSize(int width) {
        return Math.max(0, (width - spacing * (COLUMNS - 1)) / COLUMNS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) (300 * getResources().getDisplayMetrics().density);
        }
        int height = 0;
        int count = Math.min(displayCount, getChildCount());
        if (count == 1) {
            int w = singleWidth > 0 ? Math.min(singleWidth, width) : width;
            int h = singleWidth > 0 && singleHeight > 0 ? singleHeight * w / singleWidth : w;
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            height = h;
        } else if (count > 1) {
            int cell = cellSize(width);
            int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(spec, spec);
            }
            int rows = (count + COLUMNS - 1) / COLUMNS;
            height = rows * cell + (rows - 1) * spacing;
        }
        setMeasuredDimension(width + getPaddingLeft() + getPaddingRight(),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = Math.min(displayCount, getChildCount());
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % COLUMNS) * (child.getMeasuredWidth() + spacing);
            int top = getPaddingTop() + (i / COLUMNS) * (child.getMeasuredHeight() + spacing);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
