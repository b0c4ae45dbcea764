/*
 * Links BindAccountActivity's two ClearEditText fields and bind button from the layout by id.
 * Debounced clicks on the button go to viewClicked. unbind() nulls the fields and removes the
 * listener, and throws IllegalStateException if it is called again.
 */
package com.quavivan.zhi.ui.activity.user;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.lib.widget.ClearEditText;
import com.quavivan.zhi.R;

public class BindAccountActivity_ViewBinding implements Unbinder {
  private BindAccountActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View view7f09008c;

  /**
   * Uses the window decor view, so the content view must already be set.
   */
  public BindAccountActivity_ViewBinding(BindAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindAccountActivity_ViewBinding(final BindAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEdtPhone'", ClearEditText.class);
    target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'mEdtPwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'bindBtn' and method 'viewClicked'");
    target.bindBtn = Utils.castView(view, R.id.btn_bind, "field 'bindBtn'", Button.class);
    view7f09008c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPhone = null;
    target.mEdtPwd = null;
    target.bindBtn = null;

    view7f09008c.setOnClickListener(null);
    view7f09008c = null;
  }
}
