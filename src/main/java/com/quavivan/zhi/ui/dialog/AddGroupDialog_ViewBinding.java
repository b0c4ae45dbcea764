/*
 * Wires AddGroupDialog to its layout: ivCode gets the iv_code view, and btn_save's clicks are
 * forwarded to the dialog's click method. The button is kept so unbind can detach its listener.
 */
package com.quavivan.zhi.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

/**
 * Fills AddGroupDialog's 1 @BindView field and routes clicks on btn_save to click. unbind() clears
 * them again.
 */
public class AddGroupDialog_ViewBinding implements Unbinder {
  private AddGroupDialog target;

  private View btnSaveView;

  @UiThread
  public AddGroupDialog_ViewBinding(AddGroupDialog target) {
    // Binds against the dialog window's decor view, so the content view must already be set for
    // the lookups to find anything.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGroupDialog_ViewBinding(final AddGroupDialog target, View source) {
    this.target = target;

    View view;
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'click'");
    // Kept only so unbind can remove the listener; the dialog itself has no field for this button.
    btnSaveView = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so a quick double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGroupDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCode = null;

    // Removing the listener drops its reference to the dialog, so a view that outlives the dialog
    // no longer calls into it.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
