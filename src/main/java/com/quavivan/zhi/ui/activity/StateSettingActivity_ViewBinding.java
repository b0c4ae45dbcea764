/*
 * Connects StateSettingActivity's annotated fields and its click handler to views in a layout
 * tree. The constructor looks up each view by id, stores it on the activity and routes clicks on
 * four views to viewClick. unbind reverses this by clearing the fields and detaching the
 * listeners. The activity's content view must be set before construction, and unbind may run only
 * once per instance.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.quavivan.zhi.R;

public class StateSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private StateSettingActivity target;

  /**
   * The click views are kept here rather than on the activity because unbind needs them to remove
   * their listeners.
   */
  private View flYtdView;

  private View flDsView;

  private View tvTdPermissionView;

  private View flPrivateLetterAuthorityView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be inflated into
   * the window.
   */
  public StateSettingActivity_ViewBinding(StateSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StateSettingActivity_ViewBinding(final StateSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given type; the
    // quoted text names the field in that error.
    target.mIvYtdSelectedIcon = Utils.findRequiredViewAsType(source, R.id.iv_ytd_selected_icon, "field 'mIvYtdSelectedIcon'", ImageView.class);
    target.mIvDsSelectedIcon = Utils.findRequiredViewAsType(source, R.id.iv_ds_selected_icon, "field 'mIvDsSelectedIcon'", ImageView.class);
    target.mSbSchoolSwitch = Utils.findRequiredViewAsType(source, R.id.sb_school_switch, "field 'mSbSchoolSwitch'", SwitchButton.class);
    target.mSbCompanySwitch = Utils.findRequiredViewAsType(source, R.id.sb_company_switch, "field 'mSbCompanySwitch'", SwitchButton.class);
    target.mSbDisableShareSwitch = Utils.findRequiredViewAsType(source, R.id.sb_disable_share_switch, "field 'mSbDisableShareSwitch'", SwitchButton.class);
    target.mSbDisableSayHelloSwitch = Utils.findRequiredViewAsType(source, R.id.sb_disable_say_hello_switch, "field 'mSbDisableSayHelloSwitch'", SwitchButton.class);
    target.mTvPrivateLetter = Utils.findRequiredViewAsType(source, R.id.tv_private_letter, "field 'mTvPrivateLetter'", TextView.class);
    target.mSwitchOnPush = Utils.findRequiredViewAsType(source, R.id.switch_on_push, "field 'mSwitchOnPush'", SwitchButton.class);
    // All four click views share viewClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.fl_ytd, "method 'viewClick'");
    flYtdView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run the
    // re-enable it posts, so a fast double tap reaches viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_ds, "method 'viewClick'");
    flDsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_td_permission, "method 'viewClick'");
    tvTdPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_private_letter_authority, "method 'viewClick'");
    flPrivateLetterAuthorityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StateSettingActivity target = this.target;
    // Fails fast on a second call instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvYtdSelectedIcon = null;
    target.mIvDsSelectedIcon = null;
    target.mSbSchoolSwitch = null;
    target.mSbCompanySwitch = null;
    target.mSbDisableShareSwitch = null;
    target.mSbDisableSayHelloSwitch = null;
    target.mTvPrivateLetter = null;
    target.mSwitchOnPush = null;

    // Removing the listeners drops the anonymous listeners' references to the activity held
    // through target.
    flYtdView.setOnClickListener(null);
    flYtdView = null;
    flDsView.setOnClickListener(null);
    flDsView = null;
    tvTdPermissionView.setOnClickListener(null);
    tvTdPermissionView = null;
    flPrivateLetterAuthorityView.setOnClickListener(null);
    flPrivateLetterAuthorityView = null;
  }
}
