/*
 * Connects a OneKeyImportOutDialog to its views. tv_hint_text is found and cast into the dialog's
 * field, while tv_click, which has no field, gets a debounced listener that calls viewClick. A
 * missing view makes the lookup throw. unbind clears the field, detaches the listener and throws
 * if called twice.
 */
package com.quavivan.zhi.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class OneKeyImportOutDialog_ViewBinding implements Unbinder {
  private OneKeyImportOutDialog target;

  private View view2131298052;

  public OneKeyImportOutDialog_ViewBinding(OneKeyImportOutDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public OneKeyImportOutDialog_ViewBinding(final OneKeyImportOutDialog target, View source) {
    this.target = target;

    View view;
    target.tv_hint_text = Utils.findRequiredViewAsType(source, R.id.tv_hint_text, "field 'tv_hint_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_click, "method 'viewClick'");
    // Held only so unbind can detach the listener, since the dialog keeps no reference to this
    // view.
    view2131298052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OneKeyImportOutDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_hint_text = null;

    view2131298052.setOnClickListener(null);
    view2131298052 = null;
  }
}
