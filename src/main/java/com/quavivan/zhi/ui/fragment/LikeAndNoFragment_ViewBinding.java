/*
 * Binds LikeAndNoFragment's banner field and routes clicks on the iv_delete view to clickView
 * through a debouncing listener. The banner lookup fails at bind time if the view is missing or
 * has the wrong type. unbind clears the field and the listener, and throws if called twice.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class LikeAndNoFragment_ViewBinding implements Unbinder {
  private LikeAndNoFragment target;

  private View deleteView;

  public LikeAndNoFragment_ViewBinding(final LikeAndNoFragment target, View source) {
    this.target = target;

    target.wuGanLayout = Utils.findRequiredViewAsType(source, R.id.wugan_layout, "field 'wuGanLayout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'clickView'");
    // Kept only so unbind can detach the listener.
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LikeAndNoFragment target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wuGanLayout = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
