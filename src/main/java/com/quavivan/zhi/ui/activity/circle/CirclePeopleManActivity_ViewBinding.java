/*
 * Wires the activity's views: the constructor looks up six views by id, casts them and stores them
 * in the activity's fields. It also attaches click listeners to six other views, and every
 * listener forwards to the activity's single onClick. The clickable views are kept in fields so
 * unbind can detach their listeners and clear every reference, and unbind must be called no more
 * than once.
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

public class CirclePeopleManActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks bindings that were already
   * cleared.
   */
  private CirclePeopleManActivity target;

  private View view7f090065;

  private View view7f090248;

  private View view7f090251;

  private View view7f0900a1;

  private View view7f0902c5;

  private View view7f090398;

  public CirclePeopleManActivity_ViewBinding(CirclePeopleManActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CirclePeopleManActivity_ViewBinding(final CirclePeopleManActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the given class, and
    // the quoted text names the field in that error.
    target.aqdCountTV = Utils.findRequiredViewAsType(source, R.id.tv_all_dou, "field 'aqdCountTV'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_good_list, "field 'mRecyclerView'", RecyclerView.class);
    target.alipayCB = Utils.findRequiredViewAsType(source, R.id.alipay_cb, "field 'alipayCB'", ImageView.class);
    target.wxPayCB = Utils.findRequiredViewAsType(source, R.id.wx_pay_cb, "field 'wxPayCB'", ImageView.class);
    target.tvPermanentDou = Utils.findRequiredViewAsType(source, R.id.tv_permanent, "field 'tvPermanentDou'", TextView.class);
    target.tvTimeLimitDou = Utils.findRequiredViewAsType(source, R.id.tv_time_limit, "field 'tvTimeLimitDou'", TextView.class);
    // The view is stored so unbind can later remove the listener set on the next line.
    view = Utils.findRequiredView(source, R.id.alipay_layout, "method 'onClick'");
    view7f090065 = view;
    // The debouncing listener drops a repeated click that arrives before the earlier one has been
    // handled, so a double tap on charge does not send two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_pay_layout, "method 'onClick'");
    view7f090251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.charge_btn, "method 'onClick'");
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f090248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_details, "method 'onClick'");
    view7f0902c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_details, "method 'onClick'");
    view7f090398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CirclePeopleManActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released even while the activity object is still
    // referenced.
    target.aqdCountTV = null;
    target.mRecyclerView = null;
    target.alipayCB = null;
    target.wxPayCB = null;
    target.tvPermanentDou = null;
    target.tvTimeLimitDou = null;

    view7f090065.setOnClickListener(null);
    view7f090065 = null;
    view7f090251.setOnClickListener(null);
    view7f090251 = null;
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
    view7f090248.setOnClickListener(null);
    view7f090248 = null;
    view7f0902c5.setOnClickListener(null);
    view7f0902c5 = null;
    view7f090398.setOnClickListener(null);
    view7f090398 = null;
  }
}
