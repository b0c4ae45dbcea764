/*
 * Binds RegisterActivity's fields and handlers. The constructor looks up each required view in the
 * source view, casts it where a field needs a concrete type, and assigns the target's fields
 * directly. Clickable views get a debouncing listener that forwards to onViewClick, and the two
 * compound buttons forward to onViewChecked. Each view that carries a listener is kept in a field
 * so that unbind can detach it, and unbind nulls the target's fields.
 */
package com.quavivan.zhi.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept only so unbind can remove the listeners; pwd_visible and the two protocol links have no
   * field on the target.
   */
  private View tvSmsCodeView;
  private View cbProtocolView;
  private View btnRegisterView;
  private View pwdVisibleView;
  private View tvProtocolView;
  private View wxLoginView;
  private View btnLoginView;
  private View tvPrivacyProtocolView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is the default source, so lookups search the whole window; the layout must
    // already be set, because findRequiredView throws when a view is missing.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'mEdtCode'", EditText.class);
    target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'mEdtPwd'", EditText.class);
    target.mEdtInvitationCode = Utils.findRequiredViewAsType(source, R.id.edit_invitation_code, "field 'mEdtInvitationCode'", EditText.class);
    target.edit_locate_code = Utils.findRequiredViewAsType(source, R.id.edit_locate_code, "field 'edit_locate_code'", EditText.class);
    View view;
    // The description names both the field and the method so a missing view gives a clear error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_sms_code, "field 'mTvSendCode' and method 'onViewClick'");
    target.mTvSendCode = Utils.castView(view, R.id.tv_sms_code, "field 'mTvSendCode'", TextView.class);
    tvSmsCodeView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_login_protocol, "field 'mCbProtocol' and method 'onViewChecked'");
    target.mCbProtocol = Utils.castView(view, R.id.cb_login_protocol, "field 'mCbProtocol'", CheckBox.class);
    cbProtocolView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onViewChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'registerBtn' and method 'onViewClick'");
    target.registerBtn = Utils.castView(view, R.id.btn_register, "field 'registerBtn'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Bound only for its handler; the activity never reads this view directly.
    view = Utils.findRequiredView(source, R.id.pwd_visible, "method 'onViewChecked'");
    pwdVisibleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onViewChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClick'");
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login, "method 'onViewClick'");
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_protocol, "method 'onViewClick'");
    tvPrivacyProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPhone = null;
    target.mEdtCode = null;
    target.mEdtPwd = null;
    target.mEdtInvitationCode = null;
    target.edit_locate_code = null;
    target.mTvSendCode = null;
    target.mCbProtocol = null;
    target.registerBtn = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // activity.
    tvSmsCodeView.setOnClickListener(null);
    tvSmsCodeView = null;
    ((CompoundButton) cbProtocolView).setOnCheckedChangeListener(null);
    cbProtocolView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    ((CompoundButton) pwdVisibleView).setOnCheckedChangeListener(null);
    pwdVisibleView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvPrivacyProtocolView.setOnClickListener(null);
    tvPrivacyProtocolView = null;
  }
}
