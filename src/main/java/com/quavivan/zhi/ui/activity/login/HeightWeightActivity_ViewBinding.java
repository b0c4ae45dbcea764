/*
 * Connects HeightWeightActivity's layout to its fields and click handler. It finds the height and
 * weight edit fields and the next button, assigns the two fields to the activity, and sends every
 * click to onViewClick. It keeps its own view references so unbind can remove the listeners and
 * clear the activity's fields.
 */
package com.quavivan.zhi.ui.activity.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class HeightWeightActivity_ViewBinding implements Unbinder {
  private HeightWeightActivity target;

  private View editHeightView;

  private View editWeightView;

  private View registerNextView;

  public HeightWeightActivity_ViewBinding(HeightWeightActivity target) {
    // This form searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HeightWeightActivity_ViewBinding(final HeightWeightActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and its message names the field and
    // method.
    view = Utils.findRequiredView(source, R.id.edit_height, "field 'editHeight' and method 'onViewClick'");
    target.editHeight = Utils.castView(view, R.id.edit_height, "field 'editHeight'", EditText.class);
    editHeightView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_weight, "field 'editWeight' and method 'onViewClick'");
    target.editWeight = Utils.castView(view, R.id.edit_weight, "field 'editWeight'", EditText.class);
    editWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_next, "method 'onViewClick'");
    registerNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HeightWeightActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editHeight = null;
    target.editWeight = null;

    editHeightView.setOnClickListener(null);
    editHeightView = null;
    editWeightView.setOnClickListener(null);
    editWeightView = null;
    registerNextView.setOnClickListener(null);
    registerNextView = null;
  }
}
