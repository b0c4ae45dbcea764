/*
 * Connects ChangeTimesDialog to its layout. Four required views are looked up under the given root
 * and cast into the dialog's fields. Six buttons are each found, stored in their own field, and
 * given a debouncing listener that forwards to the single click method, which branches on the view
 * id. The one-argument constructor uses the dialog window's decor view as the root, which holds
 * the dialog's content once it has been set. unbind clears fields and listeners once; calling it
 * again throws.
 */
package com.quavivan.zhi.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class ChangeTimesDialog_ViewBinding implements Unbinder {
  private ChangeTimesDialog target;

  private View view7f0a0039;

  private View view7f0a00f5;

  private View view7f0a00f9;

  private View view7f0a00fd;

  private View view7f0a02a4;

  private View view7f0a02a8;

  public ChangeTimesDialog_ViewBinding(ChangeTimesDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeTimesDialog_ViewBinding(final ChangeTimesDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field if the view is missing or has
    // another type, so the layout ids and field types must match.
    target.changeLayout = Utils.findRequiredViewAsType(source, R.id.change_layout, "field 'changeLayout'", LinearLayout.class);
    target.changeFailedLayout = Utils.findRequiredViewAsType(source, R.id.change_failed_layout, "field 'changeFailedLayout'", LinearLayout.class);
    target.countTV = Utils.findRequiredViewAsType(source, R.id.tv_change_count, "field 'countTV'", TextView.class);
    target.errorTV = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'errorTV'", TextView.class);
    View view;
    // All six buttons follow the same pattern and share the same target method. The stored view
    // references exist only so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.btn_sub, "method 'click'");
    view7f0a0039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'click'");
    view7f0a00f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'click'");
    view7f0a00f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'click'");
    view7f0a00fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_point, "method 'click'");
    view7f0a02a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_recharge, "method 'click'");
    view7f0a02a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local before nulling the field lets the guard mark this binding as
    // used while the dialog's fields are still cleared through the local.
    ChangeTimesDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeLayout = null;
    target.changeFailedLayout = null;
    target.countTV = null;
    target.errorTV = null;

    // Each listener is removed before its reference is dropped, so none of the buttons can call
    // back into the released dialog.
    view7f0a0039.setOnClickListener(null);
    view7f0a0039 = null;
    view7f0a00f5.setOnClickListener(null);
    view7f0a00f5 = null;
    view7f0a00f9.setOnClickListener(null);
    view7f0a00f9 = null;
    view7f0a00fd.setOnClickListener(null);
    view7f0a00fd = null;
    view7f0a02a4.setOnClickListener(null);
    view7f0a02a4 = null;
    view7f0a02a8.setOnClickListener(null);
    view7f0a02a8 = null;
  }
}
