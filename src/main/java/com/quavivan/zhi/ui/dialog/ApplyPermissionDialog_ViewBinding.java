/*
 * Connects ApplyPermissionDialog's title and content fields and its click handler to the layout.
 * The constructor finds both text views and routes debounced taps on the OK and refuse buttons to
 * target.click. unbind clears the fields and both listeners.
 */
package com.quavivan.zhi.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class ApplyPermissionDialog_ViewBinding implements Unbinder {
  private ApplyPermissionDialog target;

  private View view7f0907cc;

  private View view7f0907fd;

  @UiThread
  public ApplyPermissionDialog_ViewBinding(ApplyPermissionDialog target) {
    // Looks up the views under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyPermissionDialog_ViewBinding(final ApplyPermissionDialog target, View source) {
    this.target = target;

    View view;
    target.tvPermissionName = Utils.findRequiredViewAsType(source, R.id.tv_permission_name, "field 'tvPermissionName'", TextView.class);
    target.TvPermissionContent = Utils.findRequiredViewAsType(source, R.id.tv_permission_content, "field 'TvPermissionContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'click'");
    view7f0907cc = view;
    // The debounced listener suppresses quick repeated taps, so a burst of taps on OK notifies the
    // listener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "method 'click'");
    view7f0907fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ApplyPermissionDialog target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPermissionName = null;
    target.TvPermissionContent = null;

    view7f0907cc.setOnClickListener(null);
    view7f0907cc = null;
    view7f0907fd.setOnClickListener(null);
    view7f0907fd = null;
  }
}
