/*
 * Wires BottomInputFloatDialog's views to its fields. The one-argument constructor searches the
 * dialog window's decor view. The two-argument one looks up the edit field and the submit button
 * under the given root and keeps the button so its click listener can be removed later. Clicks go
 * through a debouncing listener to onViewClick. unbind clears the fields and the listener and may
 * run only once.
 */
package com.quavivan.zhi.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class BottomInputFloatDialog_ViewBinding implements Unbinder {
  private BottomInputFloatDialog target;

  private View view2131296465;

  public BottomInputFloatDialog_ViewBinding(BottomInputFloatDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public BottomInputFloatDialog_ViewBinding(final BottomInputFloatDialog target, View source) {
    this.target = target;

    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEdtContent'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit_send, "field 'mSubmitButton' and method 'onViewClick'");
    target.mSubmitButton = Utils.castView(view, R.id.btn_submit_send, "field 'mSubmitButton'", Button.class);
    // Kept only so that unbind can detach the click listener from this same view.
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BottomInputFloatDialog target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtContent = null;
    target.mSubmitButton = null;

    view2131296465.setOnClickListener(null);
    view2131296465 = null;
  }
}
