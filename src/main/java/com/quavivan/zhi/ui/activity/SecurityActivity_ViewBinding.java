/*
 * Binds SecurityActivity's two text fields and routes clicks from both buttons to the same
 * onViewClick, which then branches on the id. unbind clears the fields and listeners and may run
 * only once.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class SecurityActivity_ViewBinding implements Unbinder {
  private SecurityActivity target;

  private View view7f09011e;

  private View view7f090109;

  public SecurityActivity_ViewBinding(SecurityActivity target) {
    // The decor view is used so the lookups cover the whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public SecurityActivity_ViewBinding(final SecurityActivity target, View source) {
    this.target = target;

    // Throws with the field name if the view is missing or is not a TextView.
    target.idTV = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'idTV'", TextView.class);
    target.phoneTV = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'phoneTV'", TextView.class);
    view7f09011e = Utils.findRequiredView(source, R.id.btn_modify_pwd, "method 'onViewClick'");
    // Both buttons share one debounced handler; the activity tells them apart by id.
    view7f09011e.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view7f090109 = Utils.findRequiredView(source, R.id.btn_cancel_account, "method 'onViewClick'");
    view7f090109.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecurityActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idTV = null;
    target.phoneTV = null;

    // Listeners are removed so neither button keeps a reference to the activity.
    view7f09011e.setOnClickListener(null);
    view7f09011e = null;
    view7f090109.setOnClickListener(null);
    view7f090109 = null;
  }
}
