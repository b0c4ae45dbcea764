/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which the build cannot fetch.
 * Written from the app's callers: what SmartRefreshLayout.setRefreshHeader takes: a view
 * shown above the content while it is pulled down or refreshing.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {
    View getView();

    /** state None while pulled; overThreshold: letting go now starts a refresh. */
    void onStateChanged(RefreshState state, boolean overThreshold);
}
