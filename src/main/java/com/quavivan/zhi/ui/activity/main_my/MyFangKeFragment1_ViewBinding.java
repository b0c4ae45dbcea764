/*
 * Wires the tv_unlock view into MyFangKeFragment1.tvUnlock when constructed and nulls it again in
 * unbind. Because unbind also clears target, a second unbind call throws IllegalStateException.
 */
package com.quavivan.zhi.ui.activity.main_my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class MyFangKeFragment1_ViewBinding implements Unbinder {
  private MyFangKeFragment1 target;

  public MyFangKeFragment1_ViewBinding(MyFangKeFragment1 target, View source) {
    this.target = target;

    target.tvUnlock = Utils.findRequiredViewAsType(source, R.id.tv_unlock, "field 'tvUnlock'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFangKeFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnlock = null;
  }
}
