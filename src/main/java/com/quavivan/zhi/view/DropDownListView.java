package com.quavivan.zhi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * Chat message list that pages older messages in at its top. After an older page has been added
 * the screen restores its place with the offset it keeps here and the height of the list's header.
 */
public class DropDownListView extends ListView {
    private View mHeader;
    private int mOffset;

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

    /**
     * Ends a drop-down load: the older page has been added to the adapter.
     */
    public void onDropDownComplete() {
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
