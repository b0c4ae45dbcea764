/*
 * Binds EveryDayFragment.taskRCV to the RecyclerView with id task_rcv in the given view;
 * Utils.findRequiredViewAsType throws if that view is missing or of another type. unbind clears
 * both the field and the stored target, so calling it a second time throws IllegalStateException.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class EveryDayFragment_ViewBinding implements Unbinder {
  private EveryDayFragment target;

  public EveryDayFragment_ViewBinding(EveryDayFragment target, View source) {
    this.target = target;

    target.taskRCV = Utils.findRequiredViewAsType(source, R.id.task_rcv, "field 'taskRCV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EveryDayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskRCV = null;
  }
}
