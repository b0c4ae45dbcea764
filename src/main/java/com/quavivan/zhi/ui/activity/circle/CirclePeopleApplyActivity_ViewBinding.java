/*
 * Connects the recharge activity to its layout: six views are looked up into the activity's
 * fields, and six clickable views all forward to the activity's single onClick. Each clickable
 * view is kept in its own field so unbind can detach its listener; unbind works once and a second
 * call throws.
 */
package com.quavivan.zhi.ui.activity.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class CirclePeopleApplyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; nulled by unbind, which is how a repeated unbind is detected.
   */
  private CirclePeopleApplyActivity target;

  /**
   * Kept only so unbind can remove the listener; the six fields hold alipay_layout, wx_pay_layout,
   * charge_btn, back, tv_details and iv_details in that order.
   */
  private View view7f090056;

  private View view7f090935;

  private View view7f0900fe;

  private View view7f090069;

  private View view7f09071d;

  private View view7f090312;

  public CirclePeopleApplyActivity_ViewBinding(CirclePeopleApplyActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CirclePeopleApplyActivity_ViewBinding(final CirclePeopleApplyActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has the wrong type; the quoted text
    // names the field in that message.
    target.aqdCountTV = Utils.findRequiredViewAsType(source, R.id.tv_all_dou, "field 'aqdCountTV'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_good_list, "field 'mRecyclerView'", RecyclerView.class);
    target.alipayCB = Utils.findRequiredViewAsType(source, R.id.alipay_cb, "field 'alipayCB'", ImageView.class);
    target.wxPayCB = Utils.findRequiredViewAsType(source, R.id.wx_pay_cb, "field 'wxPayCB'", ImageView.class);
    target.tvPermanentDou = Utils.findRequiredViewAsType(source, R.id.tv_permanent, "field 'tvPermanentDou'", TextView.class);
    target.tvTimeLimitDou = Utils.findRequiredViewAsType(source, R.id.tv_time_limit, "field 'tvTimeLimitDou'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alipay_layout, "method 'onClick'");
    view7f090056 = view;
    // Every listener forwards to onClick, which dispatches on the view id; the debouncing base
    // class filters rapid repeated clicks such as a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_pay_layout, "method 'onClick'");
    view7f090935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.charge_btn, "method 'onClick'");
    view7f0900fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f090069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_details, "method 'onClick'");
    view7f09071d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_details, "method 'onClick'");
    view7f090312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CirclePeopleApplyActivity target = this.target;
    // Clearing the target first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aqdCountTV = null;
    target.mRecyclerView = null;
    target.alipayCB = null;
    target.wxPayCB = null;
    target.tvPermanentDou = null;
    target.tvTimeLimitDou = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    view7f090056.setOnClickListener(null);
    view7f090056 = null;
    view7f090935.setOnClickListener(null);
    view7f090935 = null;
    view7f0900fe.setOnClickListener(null);
    view7f0900fe = null;
    view7f090069.setOnClickListener(null);
    view7f090069 = null;
    view7f09071d.setOnClickListener(null);
    view7f09071d = null;
    view7f090312.setOnClickListener(null);
    view7f090312 = null;
  }
}
