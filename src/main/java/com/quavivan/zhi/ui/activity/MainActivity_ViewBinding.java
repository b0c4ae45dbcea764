/*
 * Binds the main screen's bottom bar and ViewPager from the activity layout and nulls them on
 * unbind; there are no click bindings.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.lib.widget.BottomBarLayout;
import com.quavivan.zhi.R;

/**
 * Fills MainActivity's 2 @BindView fields. unbind() clears them again.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as root, so call it only after the layout is set, since both ids are
    // required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mBottomBarLayout = Utils.findRequiredViewAsType(source, R.id.nav_main_bottom, "field 'mBottomBarLayout'", BottomBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Reading target into a local lets one null check guard the clearing; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomBarLayout = null;
    target.mViewPager = null;
  }
}
