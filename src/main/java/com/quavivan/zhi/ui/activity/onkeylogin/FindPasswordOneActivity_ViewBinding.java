/*
 * Connects FindPasswordOneActivity to its layout with ButterKnife. The constructor finds each view
 * by id under the source view and stores the typed ones in the activity's fields. It also installs
 * debounced click listeners that forward to onViewClick. unbind reverses this once: it nulls the
 * fields and detaches the listeners so they no longer hold the activity.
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

public class FindPasswordOneActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private FindPasswordOneActivity target;

  private View cbLoginProtocolView;

  private View btnLoginView;

  private View ivBackView;

  public FindPasswordOneActivity_ViewBinding(FindPasswordOneActivity target) {
    // The activity form searches the window's decor view, so any id in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public FindPasswordOneActivity_ViewBinding(final FindPasswordOneActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.cb_login_protocol, "field 'mCbProtocol' and method 'onViewClick'");
    target.mCbProtocol = Utils.castView(view, R.id.cb_login_protocol, "field 'mCbProtocol'", ImageView.class);
    cbLoginProtocolView = view;
    // Tapping the view runs onViewClick with the tapped view; the debouncing base class filters
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Finds and casts in one step, with no listener, because tv_agree_login is not among this
    // activity's click ids.
    target.tvAgreeLogin = Utils.findRequiredViewAsType(source, R.id.tv_agree_login, "field 'tvAgreeLogin'", TextView.class);
    // iv_back has a click handler but no field, so its view is kept in ivBackView only so unbind
    // can detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPasswordOneActivity target = this.target;
    // target is cleared before anything else, so a repeated call fails here instead of touching
    // already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbProtocol = null;
    target.btnLogin = null;
    target.tvAgreeLogin = null;

    // The listeners must be detached because each anonymous listener keeps the final target it
    // captured.
    cbLoginProtocolView.setOnClickListener(null);
    cbLoginProtocolView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
