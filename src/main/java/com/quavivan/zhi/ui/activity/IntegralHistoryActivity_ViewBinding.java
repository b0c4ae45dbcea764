/*
 * Butter Knife binding for IntegralHistoryActivity: the constructor finds swipe_layout_page and
 * rcv_page in the source view and stores them in the activity's fields, and unbind sets those
 * fields back to null.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class IntegralHistoryActivity_ViewBinding implements Unbinder {
  private IntegralHistoryActivity target;

  public IntegralHistoryActivity_ViewBinding(IntegralHistoryActivity target) {
    // Without an explicit source view, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralHistoryActivity_ViewBinding(IntegralHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different type; the
    // quoted field name is used in that error message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_page, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_page, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntegralHistoryActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
