/*
 * Binds PreviewImageActivity's pager field to the view with id vp_image, then clears it again on
 * unbind.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class PreviewImageActivity_ViewBinding implements Unbinder {
  private PreviewImageActivity target;

  public PreviewImageActivity_ViewBinding(PreviewImageActivity target) {
    // The one-argument form searches the window's decor view for the bound id.
    this(target, target.getWindow().getDecorView());
  }

  public PreviewImageActivity_ViewBinding(PreviewImageActivity target, View source) {
    this.target = target;

    // Fails at bind time if vp_image is missing or is not a ViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_image, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PreviewImageActivity target = this.target;
    // target is set to null on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
