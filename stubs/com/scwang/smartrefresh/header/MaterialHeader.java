/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.header.MaterialHeader), which the
 * build cannot fetch. Written from the app's callers: a header with a round progress spinner that
 * turns while a refresh runs.
 */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class MaterialHeader extends FrameLayout implements RefreshHeader {
    private final ProgressBar progress;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = (int) (60 * getResources().getDisplayMetrics().density);
        setMinimumHeight(height);
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(height * 2 / 3, height * 2 / 3, Gravity.CENTER));
        onStateChanged(RefreshState.None, false);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshState state, boolean overThreshold) {
        // pulled: the spinner stands still, fainter until letting go would refresh
        progress.setIndeterminate(state == RefreshState.Refreshing);
        progress.setAlpha(state == RefreshState.Refreshing || overThreshold ? 1f : 0.5f);
    }
}
