/*
 * Binds the verify list screen's TabLayout and ViewPager from the activity layout and nulls both
 * on unbind; there are no listeners to remove.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quavivan.zhi.R;

/**
 * Fills PlayVerifyListActivity's 2 @BindView fields. unbind() clears them again.
 */
public class PlayVerifyListActivity_ViewBinding implements Unbinder {
  private PlayVerifyListActivity target;

  @UiThread
  public PlayVerifyListActivity_ViewBinding(PlayVerifyListActivity target) {
    // The decor view roots the search, so the layout must be set first. Both ids are required, and
    // a missing one throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayVerifyListActivity_ViewBinding(PlayVerifyListActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayVerifyListActivity target = this.target;
    // Only the first unbind passes; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
