/*
 * Connects MoreRecommendFragment to its layout. The constructor finds four required views by id in
 * source and stores them in the fragment's fields, and unbind sets those fields back to null.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quavivan.zhi.R;

public class MoreRecommendFragment_ViewBinding implements Unbinder {
  private MoreRecommendFragment target;

  public MoreRecommendFragment_ViewBinding(MoreRecommendFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view is missing or of another type, so the
    // layout must contain all four ids.
    target.officialRecycle = Utils.findRequiredViewAsType(source, R.id.official_recycle, "field 'officialRecycle'", RecyclerView.class);
    target.recommendRecycle = Utils.findRequiredViewAsType(source, R.id.recommend_recycle, "field 'recommendRecycle'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_page, "field 'mRecyclerView'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.swipe_layout_page, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MoreRecommendFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.officialRecycle = null;
    target.recommendRecycle = null;
    target.mRecyclerView = null;
    target.smart = null;
  }
}
