/*
 * Ties ChangeAQDActivity's annotated fields and click handler to views in its layout, following
 * ButterKnife's binding pattern. The constructor fills each field from the given root view and
 * sends clicks from the back, history and exchange views to onViewClick. unbind reverses all of
 * this.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class ChangeAQDActivity_ViewBinding implements Unbinder {
  private ChangeAQDActivity target;

  /**
   * These three fields keep the clickable views so that unbind can detach their listeners.
   */
  private View view7f09006b;

  private View view7f090281;

  private View view7f0901ea;

  public ChangeAQDActivity_ViewBinding(ChangeAQDActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeAQDActivity_ViewBinding(final ChangeAQDActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or has
    // another view type.
    target.todayPointTV = Utils.findRequiredViewAsType(source, R.id.today_point_tv, "field 'todayPointTV'", TextView.class);
    target.totalTV = Utils.findRequiredViewAsType(source, R.id.point_total_tv, "field 'totalTV'", TextView.class);
    target.countET = Utils.findRequiredViewAsType(source, R.id.exchange_count_et, "field 'countET'", EditText.class);
    target.needPointTV = Utils.findRequiredViewAsType(source, R.id.need_point_tv, "field 'needPointTV'", TextView.class);
    target.pwdET = Utils.findRequiredViewAsType(source, R.id.user_pwd_et, "field 'pwdET'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sign_record, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClick'");
    view7f09006b = view;
    // DebouncingOnClickListener ignores a click that follows another one too closely, so a quick
    // double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_tv, "method 'onViewClick'");
    view7f090281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange_btn, "method 'onViewClick'");
    view7f0901ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeAQDActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields and the target stops this binding from holding the activity's views
    // after unbinding.
    target.todayPointTV = null;
    target.totalTV = null;
    target.countET = null;
    target.needPointTV = null;
    target.pwdET = null;
    target.mRecyclerView = null;

    view7f09006b.setOnClickListener(null);
    view7f09006b = null;
    view7f090281.setOnClickListener(null);
    view7f090281 = null;
    view7f0901ea.setOnClickListener(null);
    view7f0901ea = null;
  }
}
