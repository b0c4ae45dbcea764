/*
 * Hooks the dialog_close view of a NightDialog to its clickEvent method through a debounced click
 * listener. Views are searched under the given root or, with the one-argument constructor, under
 * the window's decor view. No fields are injected; unbind only detaches that listener and throws
 * if called twice.
 */
package com.quavivan.zhi.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class NightDialog_ViewBinding implements Unbinder {
  private NightDialog target;

  private View view2131296648;

  public NightDialog_ViewBinding(NightDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public NightDialog_ViewBinding(final NightDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_close, "method 'clickEvent'");
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NightDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296648.setOnClickListener(null);
    view2131296648 = null;
  }
}
