/*
 * Binds the tag screen's TabLayout, its two RecyclerViews and the change text into the activity,
 * and nulls them on unbind, with no listeners to detach.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quavivan.zhi.R;

/**
 * Fills MineTagActivity's 4 @BindView fields. unbind() clears them again.
 */
public class MineTagActivity_ViewBinding implements Unbinder {
  private MineTagActivity target;

  @UiThread
  public MineTagActivity_ViewBinding(MineTagActivity target) {
    // Searches the whole window from its decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineTagActivity_ViewBinding(MineTagActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_tag, "field 'mTabLayout'", TabLayout.class);
    // Each of the two RecyclerViews is found by its own id, so the two fields cannot end up
    // sharing one list view.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rvMyTag = Utils.findRequiredViewAsType(source, R.id.rv_myTag, "field 'rvMyTag'", RecyclerView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineTagActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mRecyclerView = null;
    target.rvMyTag = null;
    target.tvChange = null;
  }
}
