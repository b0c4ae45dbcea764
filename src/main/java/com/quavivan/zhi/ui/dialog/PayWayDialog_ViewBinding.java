/*
 * Connects PayWayDialog to its layout. It looks up the two check images and the four clickable
 * views by id in a source view and stores the images in the dialog's fields. Each clickable view
 * gets a debouncing listener that forwards to onViewClick, and the views are kept here so unbind
 * can detach those listeners later. If any of the six ids is missing from the source, the lookup
 * throws.
 */
package com.quavivan.zhi.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class PayWayDialog_ViewBinding implements Unbinder {
  private PayWayDialog target;

  private View alipayLayout;

  private View wxPayLayout;

  private View openBtn;

  private View closeBtn;

  /**
   * Uses the window's decor view as the source, which holds the views only once content has been
   * set on the dialog.
   */
  public PayWayDialog_ViewBinding(PayWayDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayWayDialog_ViewBinding(final PayWayDialog target, View source) {
    this.target = target;

    target.alipayCB = Utils.findRequiredViewAsType(source, R.id.alipay_cb, "field 'alipayCB'", ImageView.class);
    target.wxCB = Utils.findRequiredViewAsType(source, R.id.wx_pay_cb, "field 'wxCB'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.alipay_layout, "method 'onViewClick'");
    alipayLayout = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_pay_layout, "method 'onViewClick'");
    wxPayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_btn, "method 'onViewClick'");
    openBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClick'");
    closeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayWayDialog target = this.target;
    // target is cleared before anything else, so a repeated unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alipayCB = null;
    target.wxCB = null;

    // Each listener is removed before the reference is dropped, so the views stop calling into the
    // dialog.
    alipayLayout.setOnClickListener(null);
    alipayLayout = null;
    wxPayLayout.setOnClickListener(null);
    wxPayLayout = null;
    openBtn.setOnClickListener(null);
    openBtn = null;
    closeBtn.setOnClickListener(null);
    closeBtn = null;
  }
}
