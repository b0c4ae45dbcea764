/*
 * Finds the view with id task_rcv in the source and assigns it to the fragment's taskRCV field,
 * failing if the view is missing or not a RecyclerView; unbind clears that field.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment target;

  public TaskFragment_ViewBinding(TaskFragment target, View source) {
    this.target = target;

    target.taskRCV = Utils.findRequiredViewAsType(source, R.id.task_rcv, "field 'taskRCV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaskFragment target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskRCV = null;
  }
}
