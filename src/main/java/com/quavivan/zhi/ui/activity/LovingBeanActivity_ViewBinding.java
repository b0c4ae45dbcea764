/*
 * Connects LovingBeanActivity to its layout through ButterKnife. The constructor looks up each
 * bound view in the source hierarchy and assigns it to the activity's fields, then attaches a
 * debouncing listener to six click targets that forwards every click to the activity's onClick.
 * unbind reverses both steps and may run only once per binding.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class LovingBeanActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private LovingBeanActivity target;

  /**
   * Click targets are kept only so unbind can remove their listeners.
   */
  private View alipayLayoutView;
  private View wxPayLayoutView;

  private View chargeBtnView;

  private View backView;

  private View tvDetailsView;

  private View ivDetailsView;

  public LovingBeanActivity_ViewBinding(LovingBeanActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public LovingBeanActivity_ViewBinding(final LovingBeanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has a different view type, and the
    // quoted name identifies the failing field in the error.
    target.aqdCountTV = Utils.findRequiredViewAsType(source, R.id.tv_all_dou, "field 'aqdCountTV'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_good_list, "field 'mRecyclerView'", RecyclerView.class);
    target.alipayCB = Utils.findRequiredViewAsType(source, R.id.alipay_cb, "field 'alipayCB'", ImageView.class);
    target.wxPayCB = Utils.findRequiredViewAsType(source, R.id.wx_pay_cb, "field 'wxPayCB'", ImageView.class);
    target.tvPermanentDou = Utils.findRequiredViewAsType(source, R.id.tv_permanent, "field 'tvPermanentDou'", TextView.class);
    target.tvTimeLimitDou = Utils.findRequiredViewAsType(source, R.id.tv_time_limit, "field 'tvTimeLimitDou'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.alipay_layout, "method 'onClick'");
    alipayLayoutView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, which limits duplicate pay
    // requests from a double tap on the charge button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_pay_layout, "method 'onClick'");
    wxPayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.charge_btn, "method 'onClick'");
    chargeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_details, "method 'onClick'");
    tvDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_details, "method 'onClick'");
    ivDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LovingBeanActivity target = this.target;
    // A second call throws here instead of failing later on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aqdCountTV = null;
    target.mRecyclerView = null;
    target.alipayCB = null;
    target.wxPayCB = null;
    target.tvPermanentDou = null;
    target.tvTimeLimitDou = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through the anonymous listener classes.
    alipayLayoutView.setOnClickListener(null);
    alipayLayoutView = null;
    wxPayLayoutView.setOnClickListener(null);
    wxPayLayoutView = null;
    chargeBtnView.setOnClickListener(null);
    chargeBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    tvDetailsView.setOnClickListener(null);
    tvDetailsView = null;
    ivDetailsView.setOnClickListener(null);
    ivDetailsView = null;
  }
}
