package com.quavivan.zhi.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that, when its height is not fixed, takes the height of the page on show (the
 * tallest page until the pages have been laid out), so it can sit inside a scrolling parent.
 * Callers request a layout after a page change to resize it.
 */
public class AutoHeightViewPager extends ViewPager {

    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int tallest = 0;
            int current = -1;
            int pageWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() + getPageMargin();
            // Pages are laid out side by side, so the page on show starts at its index times the
            // page width.
            int currentLeft = getPaddingLeft() + getCurrentItem() * pageWidth;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                tallest = Math.max(tallest, child.getMeasuredHeight());
                if (pageWidth > 0 && child.getRight() > child.getLeft() && child.getLeft() == currentLeft) {
                    current = child.getMeasuredHeight();
                }
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(current >= 0 ? current : tallest, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
