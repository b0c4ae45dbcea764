/*
 * The comment field is found and type-checked as an EditText. The send view is found only as a
 * View, because nothing but its listener is needed. The binding keeps that view so unbind can take
 * the listener off after nulling the field.
 */
package com.quavivan.zhi.ui.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

/**
 * Fills InputDialog's 1 @BindView field and routes clicks on tv_send to onViewClick. unbind()
 * clears them again.
 */
public class InputDialog_ViewBinding implements Unbinder {
  private InputDialog target;

  /**
   * Besides the view tree, this is the only reference to the send view; unbind detaches the
   * listener through it.
   */
  private View tvSendView;

  @UiThread
  public InputDialog_ViewBinding(InputDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputDialog_ViewBinding(final InputDialog target, View source) {
    this.target = target;

    View view;
    target.mEdtComment = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'mEdtComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClick'");
    tvSendView = view;
    // A second tap that arrives before the main thread has handled the first is dropped, so a
    // double tap calls onViewClick once.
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
    InputDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtComment = null;

    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
