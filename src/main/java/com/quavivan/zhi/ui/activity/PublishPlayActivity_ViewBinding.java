/*
 * Connects PublishPlayActivity to its layout. The constructor looks up each view by id, stores the
 * form views into the activity's fields and gives five row layouts click listeners that forward to
 * viewClick, and unbind reverses this. The row views are kept in fields only so unbind can detach
 * their listeners, and unbind may run once per instance.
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

public class PublishPlayActivity_ViewBinding implements Unbinder {
  private PublishPlayActivity target;

  private View layoutActivityCityView;
  private View layoutActivityAddressView;
  private View layoutActivityTimeView;
  private View layoutActivityNumView;
  private View layoutActivityPriceView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set for
   * the lookups to succeed.
   */
  public PublishPlayActivity_ViewBinding(PublishPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishPlayActivity_ViewBinding(final PublishPlayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field or method in its description string if the
    // id is missing or has another view type.
    target.titleET = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'titleET'", EditText.class);
    target.contentET = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentET'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_pics, "field 'mRecyclerView'", RecyclerView.class);
    target.cityTV = Utils.findRequiredViewAsType(source, R.id.tv_activity_city, "field 'cityTV'", TextView.class);
    target.addressTV = Utils.findRequiredViewAsType(source, R.id.tv_activity_address, "field 'addressTV'", TextView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'timeTV'", TextView.class);
    target.numTV = Utils.findRequiredViewAsType(source, R.id.tv_activity_num, "field 'numTV'", TextView.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.tv_activity_price, "field 'priceTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_activity_city, "method 'viewClick'");
    layoutActivityCityView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap does
    // not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_activity_address, "method 'viewClick'");
    layoutActivityAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_activity_time, "method 'viewClick'");
    layoutActivityTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_activity_num, "method 'viewClick'");
    layoutActivityNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_activity_price, "method 'viewClick'");
    layoutActivityPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishPlayActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleET = null;
    target.contentET = null;
    target.mRecyclerView = null;
    target.cityTV = null;
    target.addressTV = null;
    target.timeTV = null;
    target.numTV = null;
    target.priceTV = null;

    // Removing the listeners drops the anonymous listeners' references to the activity along with
    // the row views.
    layoutActivityCityView.setOnClickListener(null);
    layoutActivityCityView = null;
    layoutActivityAddressView.setOnClickListener(null);
    layoutActivityAddressView = null;
    layoutActivityTimeView.setOnClickListener(null);
    layoutActivityTimeView = null;
    layoutActivityNumView.setOnClickListener(null);
    layoutActivityNumView = null;
    layoutActivityPriceView.setOnClickListener(null);
    layoutActivityPriceView = null;
  }
}
