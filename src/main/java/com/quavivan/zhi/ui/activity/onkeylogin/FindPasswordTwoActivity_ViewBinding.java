/*
 * Binds the five views of FindPasswordTwoActivity by id and type, without click listeners. unbind
 * clears those five fields once.
 */
package com.quavivan.zhi.ui.activity.onkeylogin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.lib.widget.ClearEditText;
import com.quavivan.zhi.R;

public class FindPasswordTwoActivity_ViewBinding implements Unbinder {
  private FindPasswordTwoActivity target;

  public FindPasswordTwoActivity_ViewBinding(FindPasswordTwoActivity target) {
    // The activity form searches the window's decor view as the root of the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public FindPasswordTwoActivity_ViewBinding(FindPasswordTwoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and names the
    // field in that error.
    target.etPassword1 = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'etPassword1'", ClearEditText.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", ClearEditText.class);
    target.ivSeePassword1 = Utils.findRequiredViewAsType(source, R.id.iv_see_password1, "field 'ivSeePassword1'", ImageView.class);
    target.ivSeePassword2 = Utils.findRequiredViewAsType(source, R.id.iv_see_password2, "field 'ivSeePassword2'", ImageView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
  }

  @Override
  public void unbind() {
    FindPasswordTwoActivity target = this.target;
    // A second unbind throws here because target is set to null first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field references are cleared; no listeners were installed, so nothing else needs
    // detaching.
    target.etPassword1 = null;
    target.etPassword2 = null;
    target.ivSeePassword1 = null;
    target.ivSeePassword2 = null;
    target.btnLogin = null;
  }
}
