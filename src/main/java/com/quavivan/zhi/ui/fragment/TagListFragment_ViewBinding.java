/*
 * Puts the RecyclerView found under mRecyclerView in the given root view into the fragment's
 * field. A missing id or another view type throws at construction, and a second unbind throws.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

/**
 * Fills TagListFragment's 1 @BindView field. unbind() clears them again.
 */
public class TagListFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind.
   */
  private TagListFragment target;

  @UiThread
  public TagListFragment_ViewBinding(TagListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
