/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which the build cannot fetch.
 * Written from the app's callers: one listener for both refresh and load-more.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
