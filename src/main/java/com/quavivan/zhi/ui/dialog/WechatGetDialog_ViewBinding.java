/*
 * Binds the dialog's two check-mark ImageViews and routes clicks on four views to the dialog's
 * single onViewClick handler, then undoes all of it in unbind. The constructor looks up each view
 * by id under the source view, and findRequiredView throws if an id is missing, so the layout must
 * contain all six ids. Each click passes through a DebouncingOnClickListener and reaches
 * onViewClick with the clicked view, which is how the handler tells the four apart. The clickable
 * views are kept in fields only so unbind can detach their listeners.
 */
package com.quavivan.zhi.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class WechatGetDialog_ViewBinding implements Unbinder {
  private WechatGetDialog target;

  private View alipayLayout;

  private View wxPayLayout;

  private View openBtn;

  private View closeBtn;

  public WechatGetDialog_ViewBinding(WechatGetDialog target) {
    // Searches from the dialog window's decor view, so the dialog's content must already be set or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public WechatGetDialog_ViewBinding(final WechatGetDialog target, View source) {
    this.target = target;

    target.alipayCB = Utils.findRequiredViewAsType(source, R.id.alipay_cb, "field 'alipayCB'", ImageView.class);
    target.wxCB = Utils.findRequiredViewAsType(source, R.id.wx_pay_cb, "field 'wxCB'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.alipay_layout, "method 'onViewClick'");
    alipayLayout = view;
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
    WechatGetDialog target = this.target;
    // unbind works once: target is cleared just below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alipayCB = null;
    target.wxCB = null;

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
