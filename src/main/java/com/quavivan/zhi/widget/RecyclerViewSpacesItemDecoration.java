/*
 * Adds mSpace before every item except position 0: on the left when the layout manager scrolls
 * horizontally, otherwise on top, so gaps fall only between items.
 */
package com.quavivan.zhi.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a gap of the given number of pixels between the items of a list.
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;

    public RecyclerViewSpacesItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Position 0 gets no offset, and neither does a view reporting NO_POSITION (-1), such as
        // one being removed.
        if (parent.getChildAdapterPosition(view) > 0) {
            RecyclerView.LayoutManager lm = parent.getLayoutManager();
            if (lm != null && lm.canScrollHorizontally()) {
                outRect.left = mSpace;
            } else {
                outRect.top = mSpace;
            }
        }
    }
}
