/*
 * Looks up DanShengCircleActivity's annotated views in a root view and assigns them to its fields.
 * The two labels get ButterKnife debouncing listeners that forward taps to the activity's onClick.
 * unbind undoes this: it clears the five fields and removes both listeners, and a second call
 * throws.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class DanShengCircleActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings are already cleared.
   */
  private DanShengCircleActivity target;

  /**
   * Keeps the views that received listeners so unbind can detach them.
   */
  private View tvType1Click;
  private View tvType2Click;

  public DanShengCircleActivity_ViewBinding(DanShengCircleActivity target) {
    // Uses the window's decor view as the root, so an id anywhere in the activity's window is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public DanShengCircleActivity_ViewBinding(final DanShengCircleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description string names the field and
    // method in that error. castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_type1, "field 'tv_type1' and method 'onClick'");
    target.tv_type1 = Utils.castView(view, R.id.tv_type1, "field 'tv_type1'", TextView.class);
    tvType1Click = view;
    // The debouncing listener drops a repeat tap that arrives before the main thread has handled
    // the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line_type1 = Utils.findRequiredView(source, R.id.line_type1, "field 'line_type1'");
    view = Utils.findRequiredView(source, R.id.tv_type2, "field 'tv_type2' and method 'onClick'");
    target.tv_type2 = Utils.castView(view, R.id.tv_type2, "field 'tv_type2'", TextView.class);
    tvType2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line_type2 = Utils.findRequiredView(source, R.id.line_type2, "field 'line_type2'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DanShengCircleActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type1 = null;
    target.line_type1 = null;
    target.tv_type2 = null;
    target.line_type2 = null;
    target.mViewPager = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    tvType1Click.setOnClickListener(null);
    tvType1Click = null;
    tvType2Click.setOnClickListener(null);
    tvType2Click = null;
  }
}
