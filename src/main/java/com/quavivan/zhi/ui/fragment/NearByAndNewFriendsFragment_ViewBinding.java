/*
 * Connects the fragment's four bound view fields to views found in an inflated layout, and clears
 * them again on unbind.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quavivan.zhi.R;

public class NearByAndNewFriendsFragment_ViewBinding implements Unbinder {
  private NearByAndNewFriendsFragment target;

  public NearByAndNewFriendsFragment_ViewBinding(NearByAndNewFriendsFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.officialRecycle = Utils.findRequiredViewAsType(source, R.id.official_recycle, "field 'officialRecycle'", RecyclerView.class);
    target.recommendRecycle = Utils.findRequiredViewAsType(source, R.id.recommend_recycle, "field 'recommendRecycle'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_page, "field 'mRecyclerView'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.swipe_layout_page, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NearByAndNewFriendsFragment target = this.target;
    // A second unbind throws because target is cleared on the first call; the fields are set to
    // null so the fragment holds no views afterward.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.officialRecycle = null;
    target.recommendRecycle = null;
    target.mRecyclerView = null;
    target.smart = null;
  }
}
