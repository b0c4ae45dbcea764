/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which the build cannot fetch.
 * Written from the app's callers: the layout that the refresh and load-more listeners are handed.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
