/*
 * Binds the single group screen's one RecyclerView into the activity and nulls it on unbind, with
 * nothing else to undo.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

/**
 * Fills SingleGroupActivity's 1 @BindView field. unbind() clears them again.
 */
public class SingleGroupActivity_ViewBinding implements Unbinder {
  private SingleGroupActivity target;

  @UiThread
  public SingleGroupActivity_ViewBinding(SingleGroupActivity target) {
    // Searches from the window's decor view, so the layout must be set. A missing recyclerView id
    // throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleGroupActivity_ViewBinding(SingleGroupActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleGroupActivity target = this.target;
    // A repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
