/*
 * Binds the VIP benefit detail screen's TabLayout, ViewPager, back image and state bar into the
 * activity, and nulls all four on unbind. The back image is bound here only as a field, with no
 * click listener, so unbind has none to remove.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quavivan.zhi.R;

/**
 * Fills VipMemberBenifitDetailActivity's 4 @BindView fields. unbind() clears them again.
 */
public class VipMemberBenifitDetailActivity_ViewBinding implements Unbinder {
  private VipMemberBenifitDetailActivity target;

  @UiThread
  public VipMemberBenifitDetailActivity_ViewBinding(VipMemberBenifitDetailActivity target) {
    // Roots the lookups at the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipMemberBenifitDetailActivity_ViewBinding(VipMemberBenifitDetailActivity target, View source) {
    this.target = target;

    target.tab_home = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'tab_home'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Typed as a plain View, so any view class under state_bar passes the cast check.
    target.state_bar = Utils.findRequiredViewAsType(source, R.id.state_bar, "field 'state_bar'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipMemberBenifitDetailActivity target = this.target;
    // Only the first unbind passes; a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_home = null;
    target.vp = null;
    target.iv_back = null;
    target.state_bar = null;
  }
}
