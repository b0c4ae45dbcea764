/*
 * Binds MyActivityFragment's swipe layout and list to the views with ids swipe_layout_page and
 * rcv_page in source, and unbind sets both fields back to null.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class MyActivityFragment_ViewBinding implements Unbinder {
  private MyActivityFragment target;

  public MyActivityFragment_ViewBinding(MyActivityFragment target, View source) {
    this.target = target;

    // Throws if either view is missing or has another type.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_page, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_page, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyActivityFragment target = this.target;
    // Calling unbind a second time throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
