/*
 * Connects the password screen's views to its fields. The constructor looks up the three password
 * EditTexts and the modify button under a root view, which is the window's decor view by default.
 * It then assigns them to the activity and routes button clicks to onViewClick. unbind reverses
 * this, and it must run at most once.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  private View btnModifyPwd;

  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or wrong type fails at once with an exception naming the field.
    target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'mEdtPwd'", EditText.class);
    target.mEdtNewPwd = Utils.findRequiredViewAsType(source, R.id.edit_confirm_pwd, "field 'mEdtNewPwd'", EditText.class);
    target.mEdtRepeatPwd = Utils.findRequiredViewAsType(source, R.id.edit_confirm_new_pwd, "field 'mEdtRepeatPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_modify_pwd, "method 'onViewClick'");
    btnModifyPwd = view;
    // The debouncing listener suppresses rapid repeat taps, so a double tap does not submit the
    // request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // The target is cleared first, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPwd = null;
    target.mEdtNewPwd = null;
    target.mEdtRepeatPwd = null;

    // Removing the listener stops the button from keeping the activity reachable after unbinding.
    btnModifyPwd.setOnClickListener(null);
    btnModifyPwd = null;
  }
}
