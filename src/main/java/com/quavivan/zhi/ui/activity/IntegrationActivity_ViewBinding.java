/*
 * Connects IntegrationActivity's @BindView fields and @OnClick methods to the views of its layout.
 * The constructor looks up each required view under the source root and casts it into its field.
 * Views that have a click handler get a debouncing listener, which forwards the click to
 * onViewClick or onClick. Those views are also kept in the view7f… fields so that unbind can
 * detach their listeners later, after clearing every bound field on the activity.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class IntegrationActivity_ViewBinding implements Unbinder {
  private IntegrationActivity target;

  private View view7f0901fc;

  private View view7f09031f;

  private View view7f090792;

  private View view7f090793;

  private View view7f0900f2;

  private View view7f0901dc;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's layout can be
   * found.
   */
  @UiThread
  public IntegrationActivity_ViewBinding(IntegrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegrationActivity_ViewBinding(final IntegrationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string is used in that
    // error message; the same view is then cast into the field and kept so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'signInBtn' and method 'onViewClick'");
    target.signInBtn = Utils.castView(view, R.id.btn_sign_in, "field 'signInBtn'", TextView.class);
    view7f0901fc = view;
    // The debouncing listener ignores repeated clicks that arrive before the first one has been
    // handled, which guards against double sign-in taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.pointTV = Utils.findRequiredViewAsType(source, R.id.tv_mine_point, "field 'pointTV'", TextView.class);
    target.rvSignin = Utils.findRequiredViewAsType(source, R.id.rv_integration_signin, "field 'rvSignin'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_integration_sign_detail, "field 'tvSignCoutTips' and method 'onViewClick'");
    target.tvSignCoutTips = Utils.castView(view, R.id.tv_integration_sign_detail, "field 'tvSignCoutTips'", TextView.class);
    view7f090792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type1, "field 'tv_type1' and method 'onClick'");
    target.tv_type1 = Utils.castView(view, R.id.tv_type1, "field 'tv_type1'", TextView.class);
    view7f09031f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line_type1 = Utils.findRequiredView(source, R.id.line_type1, "field 'line_type1'");
    view = Utils.findRequiredView(source, R.id.tv_type2, "field 'tv_type2' and method 'onClick'");
    target.tv_type2 = Utils.castView(view, R.id.tv_type2, "field 'tv_type2'", TextView.class);
    view7f090793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line_type2 = Utils.findRequiredView(source, R.id.line_type2, "field 'line_type2'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // back_iv and btn_change_point have a click handler but no field, so they are stored only in
    // the view7f… fields for unbinding.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClick'");
    view7f0900f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_point, "method 'onViewClick'");
    view7f0901dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegrationActivity target = this.target;
    // A second unbind call fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signInBtn = null;
    target.pointTV = null;
    target.rvSignin = null;
    target.tvSignCoutTips = null;
    target.tv_type1 = null;
    target.line_type1 = null;
    target.tv_type2 = null;
    target.line_type2 = null;
    target.mViewPager = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    view7f0901fc.setOnClickListener(null);
    view7f0901fc = null;
    view7f090792.setOnClickListener(null);
    view7f090792 = null;
    view7f09031f.setOnClickListener(null);
    view7f09031f = null;
    view7f090793.setOnClickListener(null);
    view7f090793 = null;
    view7f0900f2.setOnClickListener(null);
    view7f0900f2 = null;
    view7f0901dc.setOnClickListener(null);
    view7f0901dc = null;
  }
}
