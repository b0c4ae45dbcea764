/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which the build cannot fetch.
 * Written from the app's callers: what SmartRefreshLayout.getState() reports: idle,
 * refreshing, or loading more.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing, Loading
}
