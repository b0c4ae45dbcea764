/*
 * Looks up four required views in the given layout by id, casts each one to its expected type and
 * stores it in a field of the SelectedFragment. unbind later sets those fields back to null.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quavivan.zhi.R;

public class SelectedFragment_ViewBinding implements Unbinder {
  private SelectedFragment target;

  public SelectedFragment_ViewBinding(SelectedFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_page, "field 'mRecyclerView'", RecyclerView.class);
    target.tvUnlock = Utils.findRequiredViewAsType(source, R.id.tv_unlock, "field 'tvUnlock'", TextView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.swipe_layout_page, "field 'smart'", SmartRefreshLayout.class);
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.tv_center_image, "field 'ivTip'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectedFragment target = this.target;
    // Because target is nulled before the fields are, a second unbind fails here rather than
    // touching a fragment it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvUnlock = null;
    target.smart = null;
    target.ivTip = null;
  }
}
