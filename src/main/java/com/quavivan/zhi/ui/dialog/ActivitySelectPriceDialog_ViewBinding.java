/*
 * Connects ActivitySelectPriceDialog's grid and price fields and its click handler to the layout.
 * The constructor looks up the views and routes taps on the close and OK buttons to target.click,
 * and unbind reverses all of this. The two View fields keep the buttons so that unbind can remove
 * their listeners.
 */
package com.quavivan.zhi.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class ActivitySelectPriceDialog_ViewBinding implements Unbinder {
  private ActivitySelectPriceDialog target;

  private View view7f090094;

  private View view7f0900b7;

  @UiThread
  public ActivitySelectPriceDialog_ViewBinding(ActivitySelectPriceDialog target) {
    // Uses the dialog window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySelectPriceDialog_ViewBinding(final ActivitySelectPriceDialog target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.goods_rcv, "field 'mRecyclerView'", RecyclerView.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'click'");
    view7f090094 = view;
    // DebouncingOnClickListener suppresses repeated taps that come in quick succession, so a fast
    // double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'click'");
    view7f0900b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ActivitySelectPriceDialog target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.priceTV = null;

    view7f090094.setOnClickListener(null);
    view7f090094 = null;
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
  }
}
