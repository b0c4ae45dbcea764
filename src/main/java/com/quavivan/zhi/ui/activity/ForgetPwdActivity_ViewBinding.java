/*
 * Connects ForgetPwdActivity's annotated fields and click handler to views in its layout, and
 * undoes that on unbind. The constructor looks up each required view by id and assigns the nine
 * view fields. It sends the clicks of nine views through a debouncing listener to onViewClick, and
 * keeps those nine views so unbind can detach their listeners. unbind must run at most once: it
 * clears the target reference first and throws on a second call.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is what marks the bindings as cleared.
   */
  private ForgetPwdActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity field for this view is set
   * separately.
   */
  private View tvSmsCodeView;
  private View pwdNewVisibleView;
  private View pwdAgainVisibleView;
  private View cbLoginProtocolView;
  private View ivClearView;
  /**
   * The back, submit and two link views have no activity field. These references exist only for
   * listener removal.
   */
  private View ivForgetPwdBackView;
  private View btnForgetPwdSubmitView;
  private View tvLink1View;
  private View tvLink2View;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    // The four text fields are bound without click handling. A missing or wrongly typed view fails
    // here, during binding, not later on use.
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtCode = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'mEdtCode'", EditText.class);
    target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'mEdtPwd'", EditText.class);
    target.mEdtAgainPwd = Utils.findRequiredViewAsType(source, R.id.edit_again_pwd, "field 'mEdtAgainPwd'", EditText.class);
    View view;
    // Looks the view up once, then uses it both for the field cast and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_sms_code, "field 'mTvSendCode' and method 'onViewClick'");
    target.mTvSendCode = Utils.castView(view, R.id.tv_sms_code, "field 'mTvSendCode'", TextView.class);
    tvSmsCodeView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before forwarding one to
    // onViewClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_new_visible, "field 'ivPwdVisible' and method 'onViewClick'");
    target.ivPwdVisible = Utils.castView(view, R.id.pwd_new_visible, "field 'ivPwdVisible'", ImageView.class);
    pwdNewVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_again_visible, "field 'ivPwdAgainVisible' and method 'onViewClick'");
    target.ivPwdAgainVisible = Utils.castView(view, R.id.pwd_again_visible, "field 'ivPwdAgainVisible'", ImageView.class);
    pwdAgainVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_login_protocol, "field 'mCbProtocol' and method 'onViewClick'");
    target.mCbProtocol = Utils.castView(view, R.id.cb_login_protocol, "field 'mCbProtocol'", ImageView.class);
    cbLoginProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClearInput' and method 'onViewClick'");
    target.ivClearInput = Utils.castView(view, R.id.iv_clear, "field 'ivClearInput'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Click-only binding: the view is kept for unbind but not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.iv_forget_pwd_back, "method 'onViewClick'");
    ivForgetPwdBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forget_pwd_submit, "method 'onViewClick'");
    btnForgetPwdSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link1, "method 'onViewClick'");
    tvLink1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link2, "method 'onViewClick'");
    tvLink2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind call fails fast instead of trying to clear listeners on views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer holds those views after unbinding.
    target.mEdtPhone = null;
    target.mEdtCode = null;
    target.mEdtPwd = null;
    target.mEdtAgainPwd = null;
    target.mTvSendCode = null;
    target.ivPwdVisible = null;
    target.ivPwdAgainVisible = null;
    target.mCbProtocol = null;
    target.ivClearInput = null;

    // Each stored view loses its click listener before its reference is dropped, so no later tap
    // reaches onViewClick.
    tvSmsCodeView.setOnClickListener(null);
    tvSmsCodeView = null;
    pwdNewVisibleView.setOnClickListener(null);
    pwdNewVisibleView = null;
    pwdAgainVisibleView.setOnClickListener(null);
    pwdAgainVisibleView = null;
    cbLoginProtocolView.setOnClickListener(null);
    cbLoginProtocolView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    ivForgetPwdBackView.setOnClickListener(null);
    ivForgetPwdBackView = null;
    btnForgetPwdSubmitView.setOnClickListener(null);
    btnForgetPwdSubmitView = null;
    tvLink1View.setOnClickListener(null);
    tvLink1View = null;
    tvLink2View.setOnClickListener(null);
    tvLink2View = null;
  }
}
