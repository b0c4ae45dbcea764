/*
 * Connects RecommendFragment's annotated fields to views found under a layout root. It also routes
 * taps on the three icon views to the fragment's clickView. The constructor fills the fields and
 * keeps each clickable view so unbind can later detach its listener. unbind then clears the
 * fields, and it works only once per binding.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  private View viewSearchCommend;

  private View viewEditFriendDemand;

  private View viewSuper;

  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has the
    // wrong type, so the layout and the fields must agree.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.rbRecommend = Utils.findRequiredViewAsType(source, R.id.rb_recommend, "field 'rbRecommend'", RadioButton.class);
    target.rbSelect = Utils.findRequiredViewAsType(source, R.id.rb_select, "field 'rbSelect'", RadioButton.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_search_commend, "field 'mIvSearch' and method 'clickView'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search_commend, "field 'mIvSearch'", ImageView.class);
    viewSearchCommend = view;
    // DebouncingOnClickListener drops a repeat click that arrives right after the first one. It
    // then hands the view to clickView, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_friend_demand, "field 'ivEditFriend' and method 'clickView'");
    target.ivEditFriend = Utils.castView(view, R.id.iv_edit_friend_demand, "field 'ivEditFriend'", ImageView.class);
    viewEditFriendDemand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_super, "field 'ivSuper' and method 'clickView'");
    target.ivSuper = Utils.castView(view, R.id.iv_super, "field 'ivSuper'", ImageView.class);
    viewSuper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendFragment target = this.target;
    // A second unbind arrives here with target already null and throws, so callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.rbRecommend = null;
    target.rbSelect = null;
    target.mViewPager = null;
    target.mIvSearch = null;
    target.ivEditFriend = null;
    target.ivSuper = null;

    // Listeners are removed so the views stop holding the anonymous listeners, which reference the
    // fragment.
    viewSearchCommend.setOnClickListener(null);
    viewSearchCommend = null;
    viewEditFriendDemand.setOnClickListener(null);
    viewEditFriendDemand = null;
    viewSuper.setOnClickListener(null);
    viewSuper = null;
  }
}
