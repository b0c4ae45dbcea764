/*
 * Connects PasswordLoginActivity to its layout in the way ButterKnife does. It looks up each view
 * by id in a root view, stores the views in the activity's fields and gives nine clickable views a
 * debounced listener that forwards to onViewClick. Each clicked view is also kept here so that
 * unbind can detach its listener later. unbind then clears the fields and listeners and can run
 * only once per binding.
 */
package com.quavivan.zhi.ui.activity.onkeylogin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.lib.widget.ClearEditText;
import com.quavivan.zhi.R;

public class PasswordLoginActivity_ViewBinding implements Unbinder {
  private PasswordLoginActivity target;

  /**
   * One field per click target. Three of them (back and the two links) exist only here, because
   * the activity has no field for those views.
   */
  private View btnLoginBound;
  private View tvForgetPasswordBound;
  private View ivPhoneClearBound;
  private View ivPasswordClearBound;
  private View mCbProtocolBound;
  private View ivClearInputBound;
  private View ivBackBound;
  private View tvLink1Bound;
  private View tvLink2Bound;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public PasswordLoginActivity_ViewBinding(PasswordLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PasswordLoginActivity_ViewBinding(final PasswordLoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
    // Views that are both a field and a click target are found once, cast into the activity's
    // field, remembered for unbind and given a listener. The same pattern repeats for each such
    // view below.
    View view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginBound = view;
    // DebouncingOnClickListener ignores repeat taps arriving in quick succession, so one burst of
    // taps reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClick'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_phone_clear, "field 'ivPhoneClear' and method 'onViewClick'");
    target.ivPhoneClear = Utils.castView(view, R.id.iv_edit_phone_clear, "field 'ivPhoneClear'", ImageView.class);
    ivPhoneClearBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_visible, "field 'ivPasswordClear' and method 'onViewClick'");
    target.ivPasswordClear = Utils.castView(view, R.id.pwd_visible, "field 'ivPasswordClear'", ImageView.class);
    ivPasswordClearBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_login_protocol, "field 'mCbProtocol' and method 'onViewClick'");
    target.mCbProtocol = Utils.castView(view, R.id.cb_login_protocol, "field 'mCbProtocol'", ImageView.class);
    mCbProtocolBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClearInput' and method 'onViewClick'");
    target.ivClearInput = Utils.castView(view, R.id.iv_clear, "field 'ivClearInput'", ImageView.class);
    ivClearInputBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // iv_back, tv_link1 and tv_link2 are only looked up and wired for clicks; no activity field
    // receives them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link1, "method 'onViewClick'");
    tvLink1Bound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link2, "method 'onViewClick'");
    tvLink2Bound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so a repeated call fails at once.
    this.target = null;

    // Nulls the activity's view fields so the activity no longer points at views from this layout.
    target.etPhone = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.tvForgetPassword = null;
    target.ivPhoneClear = null;
    target.ivPasswordClear = null;
    target.mCbProtocol = null;
    target.ivClearInput = null;

    // Each listener refers back to the activity, so it is removed from its view before the view
    // reference is dropped.
    btnLoginBound.setOnClickListener(null);
    btnLoginBound = null;
    tvForgetPasswordBound.setOnClickListener(null);
    tvForgetPasswordBound = null;
    ivPhoneClearBound.setOnClickListener(null);
    ivPhoneClearBound = null;
    ivPasswordClearBound.setOnClickListener(null);
    ivPasswordClearBound = null;
    mCbProtocolBound.setOnClickListener(null);
    mCbProtocolBound = null;
    ivClearInputBound.setOnClickListener(null);
    ivClearInputBound = null;
    ivBackBound.setOnClickListener(null);
    ivBackBound = null;
    tvLink1Bound.setOnClickListener(null);
    tvLink1Bound = null;
    tvLink2Bound.setOnClickListener(null);
    tvLink2Bound = null;
  }
}
