package com.quavivan.zhi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * Chat message list that pages older messages in at its top: pulled down past its top, it asks its
 * listener for the older page once, until onDropDownComplete. After an older page has been added
 * the screen restores its place with the offset it keeps here and the height of the list's header.
 */
public class DropDownListView extends ListView {
    private View mHeader;
    private int mOffset;
    private Runnable mOnDropDown;
    private boolean mDropDown;

    public DropDownListView(Context context) {
        super(context);
    }

    public DropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addHeaderView(View v, Object data, boolean isSelectable) {
        super.addHeaderView(v, data, isSelectable);
        mHeader = v;
    }

    @Override
    public boolean removeHeaderView(View v) {
        if (v == mHeader) {
            mHeader = null;
        }
        return super.removeHeaderView(v);
    }

    public void setOnDropDownListener(Runnable onDropDown) {
        mOnDropDown = onDropDown;
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        if (isTouchEvent && deltaY < 0 && !mDropDown && mOnDropDown != null) {
            mDropDown = true;
            mOnDropDown.run();
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX,
                maxOverScrollY, isTouchEvent);
    }

    /**
     * Ends a drop-down load: the older page has been added to the adapter.
     */
    public void onDropDownComplete() {
        mDropDown = false;
        requestLayout();
    }

    /**
     * Height of the header on top of the messages (0 without one), so a restored row can be
     * placed just below it.
     */
    public int getHeaderHeight() {
        return mHeader == null || mHeader.getVisibility() == GONE ? 0 : mHeader.getHeight();
    }

    public void setOffset(int offset) {
        mOffset = offset;
    }
}
