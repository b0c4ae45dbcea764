/*
 * Connects OneKeyLoginActivity to its layout with ButterKnife. The constructor finds views by id
 * under the source view and fills the activity's four view fields. It installs debounced listeners
 * on five views, each forwarding to onViewClick. The views are kept in private fields so unbind
 * can later detach every listener and null the activity fields, once.
 */
package com.quavivan.zhi.ui.activity.onkeylogin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class OneKeyLoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which lets a second unbind be detected.
   */
  private OneKeyLoginActivity target;

  private View btnLoginView;

  private View tvAgreeLoginView;

  private View cbLoginProtocolView;

  private View btnOtherLoginView;

  private View ivWxLoginView;

  public OneKeyLoginActivity_ViewBinding(OneKeyLoginActivity target) {
    // The activity form uses the window's decor view as the root of every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public OneKeyLoginActivity_ViewBinding(final OneKeyLoginActivity target, View source) {
    this.target = target;

    View view;
    // tv_phone is bound as a field only, with no click listener.
    target.tvMyPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvMyPhone'", TextView.class);
    // The found view is cast into the field and also kept in btnLoginView, so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // Tapping the view runs onViewClick with the tapped view; the debouncing base class filters
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_login, "field 'tvAgreeLogin' and method 'onViewClick'");
    target.tvAgreeLogin = Utils.castView(view, R.id.tv_agree_login, "field 'tvAgreeLogin'", TextView.class);
    tvAgreeLoginView = view;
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
    // btn_other_login and iv_wx_login have handlers but no fields, so their views are kept only
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_other_login, "method 'onViewClick'");
    btnOtherLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "method 'onViewClick'");
    ivWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OneKeyLoginActivity target = this.target;
    // target is nulled first, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the four view fields so the activity no longer holds layout views after unbind.
    target.tvMyPhone = null;
    target.btnLogin = null;
    target.tvAgreeLogin = null;
    target.mCbProtocol = null;

    // Each listener keeps the captured target, so all five are detached before their view
    // references are dropped.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvAgreeLoginView.setOnClickListener(null);
    tvAgreeLoginView = null;
    cbLoginProtocolView.setOnClickListener(null);
    cbLoginProtocolView = null;
    btnOtherLoginView.setOnClickListener(null);
    btnOtherLoginView = null;
    ivWxLoginView.setOnClickListener(null);
    ivWxLoginView = null;
  }
}
