/*
 * Binds PrivateMsgActivity's swipe-refresh layout and recycler view by their ids, and clears both
 * fields on unbind.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class PrivateMsgActivity_ViewBinding implements Unbinder {
  private PrivateMsgActivity target;

  public PrivateMsgActivity_ViewBinding(PrivateMsgActivity target) {
    // The one-argument form searches the activity window's decor view for both ids.
    this(target, target.getWindow().getDecorView());
  }

  public PrivateMsgActivity_ViewBinding(PrivateMsgActivity target, View source) {
    this.target = target;

    // Each lookup fails immediately if its id is missing from the layout or the view has a
    // different type.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_page, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_message, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PrivateMsgActivity target = this.target;
    // target is nulled on the first unbind, so calling unbind twice throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
