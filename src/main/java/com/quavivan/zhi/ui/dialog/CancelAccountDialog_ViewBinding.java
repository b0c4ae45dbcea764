/*
 * Hooks the know_btn view, found under the given root or the dialog's decor view, to
 * CancelAccountDialog.onViewClick through a debouncing click listener. It keeps a reference to
 * that view so unbind can remove the listener. A second unbind throws IllegalStateException
 * because target is already null.
 */
package com.quavivan.zhi.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class CancelAccountDialog_ViewBinding implements Unbinder {
  private CancelAccountDialog target;

  private View view2131297259;

  public CancelAccountDialog_ViewBinding(CancelAccountDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancelAccountDialog_ViewBinding(final CancelAccountDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.know_btn, "method 'onViewClick'");
    view2131297259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297259.setOnClickListener(null);
    view2131297259 = null;
  }
}
