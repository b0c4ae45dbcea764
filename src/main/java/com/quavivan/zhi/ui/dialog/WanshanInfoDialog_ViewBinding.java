/*
 * Wires WanshanInfoDialog's views under a given root. It looks up each required id and assigns the
 * five view fields. Clicks on the live-place text, both sex buttons and the confirm button are
 * routed to the dialog's click method through DebouncingOnClickListener. The clicked views are
 * kept so unbind can remove their listeners; unbind clears the fields and listeners once and
 * throws if called again.
 */
package com.quavivan.zhi.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class WanshanInfoDialog_ViewBinding implements Unbinder {
  private WanshanInfoDialog target;

  private View liveView;

  private View nanView;

  private View nvView;

  private View okView;

  public WanshanInfoDialog_ViewBinding(final WanshanInfoDialog target) {
    // This form searches the dialog window's decor view, so the content must already be set; the
    // dialog constructor binds against its inflated view instead.
    this(target, target.getWindow().getDecorView());
  }

  public WanshanInfoDialog_ViewBinding(final WanshanInfoDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_user_live, "field 'txtlive' and method 'click'");
    target.txtlive = Utils.castView(view, R.id.dialog_user_live, "field 'txtlive'", TextView.class);
    liveView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has handled, so a
    // quick double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_user_sexnan, "field 'txtnan' and method 'click'");
    target.txtnan = Utils.castView(view, R.id.dialog_user_sexnan, "field 'txtnan'", TextView.class);
    nanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_user_sexnv, "field 'txtnv' and method 'click'");
    target.txtnv = Utils.castView(view, R.id.dialog_user_sexnv, "field 'txtnv'", TextView.class);
    nvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.lllive = Utils.findRequiredViewAsType(source, R.id.dialog_info_livePlace, "field 'lllive'", LinearLayout.class);
    target.llsex = Utils.findRequiredViewAsType(source, R.id.dialog_info_sex, "field 'llsex'", LinearLayout.class);
    // The confirm button has a listener but no field, so it is looked up with findRequiredView and
    // kept only in okView.
    view = Utils.findRequiredView(source, R.id.dialog_btn_ok, "method 'click'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WanshanInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtlive = null;
    target.txtnan = null;
    target.txtnv = null;
    target.lllive = null;
    target.llsex = null;

    liveView.setOnClickListener(null);
    liveView = null;
    nanView.setOnClickListener(null);
    nanView = null;
    nvView.setOnClickListener(null);
    nvView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
