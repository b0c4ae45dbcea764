/*
 * Views are looked up in the root view the fragment passes as source, since a fragment binding has
 * no decor-view constructor. A missing id, or a view that is not a RecyclerView or TextView,
 * throws during construction, and a second unbind throws as well.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

/**
 * Fills EveryFragment's 2 @BindView fields. unbind() clears them again.
 */
public class EveryFragment_ViewBinding implements Unbinder {
  private EveryFragment target;

  @UiThread
  public EveryFragment_ViewBinding(EveryFragment target, View source) {
    this.target = target;

    // The cast checks for the androidx RecyclerView class, so the layout must use that widget.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvEvery = Utils.findRequiredViewAsType(source, R.id.tv_every, "field 'tvEvery'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EveryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvEvery = null;
  }
}
