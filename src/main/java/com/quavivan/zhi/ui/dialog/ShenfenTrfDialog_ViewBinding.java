/*
 * Both buttons are first found as plain Views, then cast to Button for the dialog's fields. The
 * binding also keeps each one so that unbind can detach its listener. Both listeners call the same
 * click method, which tells the buttons apart by the view it receives. The state text view is
 * field-only and is bound last.
 */
package com.quavivan.zhi.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

/**
 * Fills ShenfenTrfDialog's 3 @BindView fields and routes clicks on btn_shenfen_no, btn_shenfen_yes
 * to click. unbind() clears them again.
 */
public class ShenfenTrfDialog_ViewBinding implements Unbinder {
  private ShenfenTrfDialog target;

  private View btnShenfenNoView;

  private View btnShenfenYesView;

  @UiThread
  public ShenfenTrfDialog_ViewBinding(ShenfenTrfDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShenfenTrfDialog_ViewBinding(final ShenfenTrfDialog target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing
    // btn_shenfen_no mentions both uses of this view.
    view = Utils.findRequiredView(source, R.id.btn_shenfen_no, "field 'btnno' and method 'click'");
    // castView throws if the view under btn_shenfen_no is not a Button, so the layout must keep
    // that widget type.
    target.btnno = Utils.castView(view, R.id.btn_shenfen_no, "field 'btnno'", Button.class);
    btnShenfenNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shenfen_yes, "field 'btnyes' and method 'click'");
    target.btnyes = Utils.castView(view, R.id.btn_shenfen_yes, "field 'btnyes'", Button.class);
    btnShenfenYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.stateTV1 = Utils.findRequiredViewAsType(source, R.id.tv_shenfen_state, "field 'stateTV1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShenfenTrfDialog target = this.target;
    // Nulled before the fields are touched, so a repeated unbind throws before changing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnno = null;
    target.btnyes = null;
    target.stateTV1 = null;

    btnShenfenNoView.setOnClickListener(null);
    btnShenfenNoView = null;
    btnShenfenYesView.setOnClickListener(null);
    btnShenfenYesView = null;
  }
}
