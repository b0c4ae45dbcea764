/*
 * Binds CollectionTabFragment's tab layout and view pager from the source view by id, throwing if
 * either is missing or of the wrong type, and nulls both in unbind. unbind works once: target is
 * cleared first, so a second call throws IllegalStateException.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quavivan.zhi.R;

public class CollectionTabFragment_ViewBinding implements Unbinder {
  private CollectionTabFragment target;

  public CollectionTabFragment_ViewBinding(CollectionTabFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_search_user, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_search_user, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CollectionTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
