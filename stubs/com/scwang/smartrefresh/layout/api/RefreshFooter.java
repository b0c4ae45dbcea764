/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which the build cannot fetch.
 * Written from the app's callers: what SmartRefreshLayout.setRefreshFooter takes: a view
 * shown below the content while it is pulled up or loading more.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {
    View getView();

    /** state None while pulled; overThreshold: letting go now loads more; noMoreData: nothing left. */
    void onStateChanged(RefreshState state, boolean overThreshold, boolean noMoreData);
}
