/*
 * Sets TopicFragment's two bound fields from the inflated view, failing if either id is missing or
 * of the wrong type; unbind nulls them.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quavivan.zhi.R;

public class TopicFragment_ViewBinding implements Unbinder {
  private TopicFragment target;

  public TopicFragment_ViewBinding(TopicFragment target, View source) {
    this.target = target;

    target.smart = Utils.findRequiredViewAsType(source, R.id.swipe_layout_page, "field 'smart'", SmartRefreshLayout.class);
    target.rvFriendCircle = Utils.findRequiredViewAsType(source, R.id.rv_friend_circle, "field 'rvFriendCircle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TopicFragment target = this.target;
    // Clearing target makes the binding single-use: a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart = null;
    target.rvFriendCircle = null;
  }
}
