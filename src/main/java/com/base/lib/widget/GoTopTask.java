package com.base.lib.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls a list back to its top: smoothly when it is near the top, else with a jump to near the
 * top followed by a smooth scroll, so a long list does not take long to get there.
 */
public class GoTopTask {
    private static final int SMOOTH_ROWS = 10;

    private final RecyclerView mRecyclerView;

    public GoTopTask(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    /**
     * @param firstVisiblePosition the list's first visible position now
     */
    public void execute(int firstVisiblePosition) {
        if (firstVisiblePosition > SMOOTH_ROWS) {
            mRecyclerView.scrollToPosition(SMOOTH_ROWS);
        }
        mRecyclerView.post(() -> mRecyclerView.smoothScrollToPosition(0));
    }
}
