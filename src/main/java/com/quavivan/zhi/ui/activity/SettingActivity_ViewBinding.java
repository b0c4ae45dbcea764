/*
 * Wires eight SettingActivity views to its single onViewClick handler. Each view is looked up in
 * the source, kept in its own field so unbind can detach it later, and given a debounced listener.
 * No activity fields are assigned, since the activity declares no bound view fields. unbind may
 * run only once.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view7f090451;

  private View view7f090189;

  private View view7f0902b8;

  private View view7f090347;

  private View view7f09033a;

  private View view7f090825;

  private View view7f090156;

  private View view7f090452;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is used as the source so ids anywhere in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing, with a message naming onViewClick as the
    // method that needed it.
    view7f090451 = Utils.findRequiredView(source, R.id.tv_setting_mine_about, "method 'onViewClick'");
    // The debounced listener drops a repeat click that arrives before the debounce resets, then
    // forwards to onViewClick.
    view7f090451.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view7f090189 = Utils.findRequiredView(source, R.id.tv_screen, "method 'onViewClick'");
    view7f090189.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view7f0902b8 = Utils.findRequiredView(source, R.id.ll_mine_violation, "method 'onViewClick'");
    view7f0902b8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view7f090347 = Utils.findRequiredView(source, R.id.tv_help_center, "method 'onViewClick'");
    view7f090347.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view7f09033a = Utils.findRequiredView(source, R.id.tv_three, "method 'onViewClick'");
    view7f09033a.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view7f090825 = Utils.findRequiredView(source, R.id.tv_setting_security, "method 'onViewClick'");
    view7f090825.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The logout button shares the same debounced path, so its confirm dialog opens through
    // onViewClick like the other rows.
    view7f090156 = Utils.findRequiredView(source, R.id.btn_setting_logout, "method 'onViewClick'");
    view7f090156.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // This is the last of the eight bindings; it matches the last id in the activity's @OnClick
    // list.
    view7f090452 = Utils.findRequiredView(source, R.id.tv_setting_state, "method 'onViewClick'");
    view7f090452.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws here because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed and its field nulled, in the same order they were bound, so none of
    // these views keeps a reference to the activity.
    view7f090451.setOnClickListener(null);
    view7f090451 = null;
    view7f090189.setOnClickListener(null);
    view7f090189 = null;
    view7f0902b8.setOnClickListener(null);
    view7f0902b8 = null;
    view7f090347.setOnClickListener(null);
    view7f090347 = null;
    view7f09033a.setOnClickListener(null);
    view7f09033a = null;
    view7f090825.setOnClickListener(null);
    view7f090825 = null;
    view7f090156.setOnClickListener(null);
    view7f090156 = null;
    view7f090452.setOnClickListener(null);
    view7f090452 = null;
  }
}
