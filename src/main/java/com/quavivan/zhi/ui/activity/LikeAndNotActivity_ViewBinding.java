/*
 * Binds the like/not screen's two type tabs, their underline views and the ViewPager. Clicks on
 * both tabs and on the back icon all go to the activity's single onClick, which must tell them
 * apart by the clicked view. The three clicked views are also kept here so unbind can detach their
 * listeners, which hold the activity. unbind nulls the five fields, removes those listeners and
 * may run only once.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

/**
 * Fills LikeAndNotActivity's 5 @BindView fields and routes clicks on back_iv, tv_type1, tv_type2 to
 * onClick. unbind() clears them again.
 */
public class LikeAndNotActivity_ViewBinding implements Unbinder {
  private LikeAndNotActivity target;

  /**
   * Held only so unbind can remove the listener; back_iv has no field on the activity.
   */
  private View backIvView;

  private View tvType1View;

  private View tvType2View;

  @UiThread
  public LikeAndNotActivity_ViewBinding(LikeAndNotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LikeAndNotActivity_ViewBinding(final LikeAndNotActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, and castView only checks the type. A
    // missing id, or a view that is not a TextView, throws IllegalStateException and leaves any
    // fields bound before it in place.
    view = Utils.findRequiredView(source, R.id.tv_type1, "field 'tv_type1' and method 'onClick'");
    target.tv_type1 = Utils.castView(view, R.id.tv_type1, "field 'tv_type1'", TextView.class);
    tvType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type2, "field 'tv_type2' and method 'onClick'");
    target.tv_type2 = Utils.castView(view, R.id.tv_type2, "field 'tv_type2'", TextView.class);
    tvType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.line_type1 = Utils.findRequiredViewAsType(source, R.id.line_type1, "field 'line_type1'", View.class);
    target.line_type2 = Utils.findRequiredViewAsType(source, R.id.line_type2, "field 'line_type2'", View.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeAndNotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type1 = null;
    target.tv_type2 = null;
    target.mViewPager = null;
    target.line_type1 = null;
    target.line_type2 = null;

    // Clearing the listeners drops the anonymous classes' hold on the activity, which they
    // captured through the final target.
    backIvView.setOnClickListener(null);
    backIvView = null;
    tvType1View.setOnClickListener(null);
    tvType1View = null;
    tvType2View.setOnClickListener(null);
    tvType2View = null;
  }
}
