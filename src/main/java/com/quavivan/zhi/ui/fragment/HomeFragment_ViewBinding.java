/*
 * Connects HomeFragment's annotated fields and its click handler to views in the inflated layout,
 * and undoes that on unbind. The constructor looks up each id in source and assigns the tab strip,
 * pager, sign-in label and publish button; a missing view or a wrong type fails at bind time. Both
 * clickable views get debouncing listeners that forward to onViewClick.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quavivan.zhi.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View tvHomeSignInView;

  private View ivHomeNewView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'mViewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_home_signIn, "field 'mTvHomeSignIn' and method 'onViewClick'");
    target.mTvHomeSignIn = Utils.castView(view, R.id.tv_home_signIn, "field 'mTvHomeSignIn'", TextView.class);
    // The view is kept so unbind can remove its listener.
    tvHomeSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_new, "field 'ivHomeNew' and method 'onViewClick'");
    target.ivHomeNew = Utils.castView(view, R.id.iv_home_new, "field 'ivHomeNew'", ImageView.class);
    ivHomeNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTvHomeSignIn = null;
    target.ivHomeNew = null;

    // Listeners are detached so the views no longer reference the fragment.
    tvHomeSignInView.setOnClickListener(null);
    tvHomeSignInView = null;
    ivHomeNewView.setOnClickListener(null);
    ivHomeNewView = null;
  }
}
