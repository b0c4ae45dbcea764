/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.footer.ClassicsFooter), which
 * the build cannot fetch. Written from the app's callers: a footer that tells in words whether to
 * pull up, to let go, that more is loading, or that there is no more.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {
    private final ProgressBar progress;
    private final TextView title;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int height = (int) (50 * getResources().getDisplayMetrics().density);
        setMinimumHeight(height);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progress);
        title = new TextView(context);
        title.setTextColor(Color.DKGRAY);
        title.setPadding(height / 5, 0, 0, 0);
        addView(title);
        onStateChanged(RefreshState.None, false, false);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshState state, boolean overThreshold, boolean noMoreData) {
        boolean loading = state == RefreshState.Loading;
        progress.setVisibility(loading ? VISIBLE : GONE);
        title.setText(noMoreData ? "没有更多数据了" : loading ? "正在加载..." : overThreshold ? "释放立即加载" : "上拉加载更多");
    }
}
