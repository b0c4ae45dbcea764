/*
 * Binds MakeFriendsFragment's views from a root view by id, assigning each to its field and wiring
 * three clickable views to onViewClick. The constructor does all the lookups, keeps the clickable
 * views so their listeners can be removed, and unbind then clears every field and listener. unbind
 * can run once per binding.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;


public class MakeFriendsFragment_ViewBinding implements Unbinder {
  private MakeFriendsFragment target;

  private View tvHomeSignInView;

  private View ivHomeNewView;

  private View tvSignSuccessView;

  /**
   * Every lookup is required: a missing id or a view of the wrong type fails at once with the
   * quoted field description, not later with a null field.
   */
  public MakeFriendsFragment_ViewBinding(final MakeFriendsFragment target, View source) {
    this.target = target;

    View view;
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.rbRequest = Utils.findRequiredViewAsType(source, R.id.rb_request, "field 'rbRequest'", RadioButton.class);
    target.rbAnswer = Utils.findRequiredViewAsType(source, R.id.rb_answer, "field 'rbAnswer'", RadioButton.class);
    target.rbAction = Utils.findRequiredViewAsType(source, R.id.rb_action, "field 'rbAction'", RadioButton.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'mViewPager'", ViewPager.class);
    // The view is found once, cast to the field type, and also stored in tvHomeSignInView so
    // unbind can detach its click listener after the fragment's field is cleared.
    view = Utils.findRequiredView(source, R.id.tv_home_signIn, "field 'mTvHomeSignIn' and method 'onViewClick'");
    target.mTvHomeSignIn = Utils.castView(view, R.id.tv_home_signIn, "field 'mTvHomeSignIn'", TextView.class);
    tvHomeSignInView = view;
    // A debouncing listener forwards the click to onViewClick, so a burst of rapid taps does not
    // run the handler more than once.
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
    view = Utils.findRequiredView(source, R.id.tv_sign_success, "field 'tvSignSuccess' and method 'onViewClick'");
    target.tvSignSuccess = Utils.castView(view, R.id.tv_sign_success, "field 'tvSignSuccess'", TextView.class);
    tvSignSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MakeFriendsFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.rbRequest = null;
    target.rbAnswer = null;
    target.rbAction = null;
    target.mViewPager = null;
    target.mTvHomeSignIn = null;
    target.ivHomeNew = null;
    target.tvSignSuccess = null;

    // Listeners are removed from the retained views because the fragment's fields are already null
    // at this point.
    tvHomeSignInView.setOnClickListener(null);
    tvHomeSignInView = null;
    ivHomeNewView.setOnClickListener(null);
    ivHomeNewView = null;
    tvSignSuccessView.setOnClickListener(null);
    tvSignSuccessView = null;
  }
}
