/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which the build cannot fetch.
 * Written from the app's callers: called when the user (or autoRefresh) starts a refresh.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
