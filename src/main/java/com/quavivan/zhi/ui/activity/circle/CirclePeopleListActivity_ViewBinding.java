/*
 * Connects the member-list activity to its layout by looking up four views into its fields; unbind
 * clears them and throws on a second call.
 */
package com.quavivan.zhi.ui.activity.circle;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quavivan.zhi.R;

public class CirclePeopleListActivity_ViewBinding implements Unbinder {
  private CirclePeopleListActivity target;

  public CirclePeopleListActivity_ViewBinding(CirclePeopleListActivity target) {
    // Searches from the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CirclePeopleListActivity_ViewBinding(CirclePeopleListActivity target, View source) {
    this.target = target;

    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.rv_circle = Utils.findRequiredViewAsType(source, R.id.rv_circle, "field 'rv_circle'", RecyclerView.class);
    // state_bar is a plain View, so it is found without a type check.
    target.state_bar = Utils.findRequiredView(source, R.id.state_bar, "field 'state_bar'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    CirclePeopleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart = null;
    target.rv_circle = null;
    target.state_bar = null;
    target.iv_back = null;
  }
}
