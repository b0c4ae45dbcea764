/*
 * Connects AddressActivity's layout to its fields and click handler. It finds the two edit fields
 * and the next button in the given view tree, assigns the edit fields to the activity, and sends
 * all three clicks to onViewClick. It keeps its own view references so unbind can remove the
 * listeners and clear the activity's fields.
 */
package com.quavivan.zhi.ui.activity.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View editAddressView;

  private View editLocationView;

  private View registerNextView;

  public AddressActivity_ViewBinding(AddressActivity target) {
    // This form searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and its message names the field and
    // method.
    view = Utils.findRequiredView(source, R.id.edit_address, "field 'editAddress' and method 'onViewClick'");
    target.editAddress = Utils.castView(view, R.id.edit_address, "field 'editAddress'", EditText.class);
    editAddressView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_location, "field 'editLocation' and method 'onViewClick'");
    target.editLocation = Utils.castView(view, R.id.edit_location, "field 'editLocation'", EditText.class);
    editLocationView = view;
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
    AddressActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editAddress = null;
    target.editLocation = null;

    editAddressView.setOnClickListener(null);
    editAddressView = null;
    editLocationView.setOnClickListener(null);
    editLocationView = null;
    registerNextView.setOnClickListener(null);
    registerNextView = null;
  }
}
