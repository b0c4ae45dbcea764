/*
 * Wires VipDialog's two clickable views to onViewClick without storing them in any dialog field.
 * The binding keeps its own references so unbind can detach both listeners. The one-argument
 * constructor searches the window's decor view, so the dialog's content must be set first.
 */
package com.quavivan.zhi.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

/**
 * Routes clicks on tv_open_vip, iv_close to onViewClick. unbind() clears them again.
 */
public class VipDialog_ViewBinding implements Unbinder {
  private VipDialog target;

  private View tvOpenVipView;

  private View ivCloseView;

  @UiThread
  public VipDialog_ViewBinding(VipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipDialog_ViewBinding(final VipDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "method 'onViewClick'");
    tvOpenVipView = view;
    // Both listeners are debouncing, so a quick second tap on either view is dropped until the
    // first has been handled. This keeps onViewClick from running twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
    ivCloseView = view;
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
    VipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvOpenVipView.setOnClickListener(null);
    tvOpenVipView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
