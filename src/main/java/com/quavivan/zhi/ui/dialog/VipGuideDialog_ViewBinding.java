/*
 * Connects VipGuideDialog's viewPager field to the page_container view found under a given root,
 * and clears it again on unbind. The dialog constructor binds against its inflated layout, which
 * selects the two-argument constructor.
 */
package com.quavivan.zhi.ui.dialog;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class VipGuideDialog_ViewBinding implements Unbinder {
  private VipGuideDialog target;

  public VipGuideDialog_ViewBinding(VipGuideDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipGuideDialog_ViewBinding(VipGuideDialog target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.page_container, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    VipGuideDialog target = this.target;
    // Once the first unbind has cleared target, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
