/*
 * Connects SearchUserActivity's annotated fields and its click handler to real views. The
 * constructor looks up the tab layout, the pager and the back icon in the source view, and unbind
 * undoes this once. The one-argument constructor uses the window's decor view as the source.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quavivan.zhi.R;

public class SearchUserActivity_ViewBinding implements Unbinder {
  private SearchUserActivity target;

  private View view7f090181;

  public SearchUserActivity_ViewBinding(SearchUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchUserActivity_ViewBinding(final SearchUserActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, with a message naming the field.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_search_user, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_search_user, "field 'mViewPager'", ViewPager.class);
    view7f090181 = Utils.findRequiredView(source, R.id.iv_search_back, "method 'onViewClick'");
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClick.
    view7f090181.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchUserActivity target = this.target;
    // Because target is nulled on the first unbind, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing the listener stops the view from keeping a reference to the activity.
    view7f090181.setOnClickListener(null);
    view7f090181 = null;
  }
}
