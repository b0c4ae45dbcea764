/*
 * Butter Knife binding for TagActivity. It looks up the six annotated views by id in a source view
 * and stores them in the activity's fields. unbind clears those fields and the held activity
 * reference.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quavivan.zhi.R;
import com.quavivan.zhi.widget.RoundImageView;

public class TagActivity_ViewBinding implements Unbinder {
  private TagActivity target;

  public TagActivity_ViewBinding(TagActivity target) {
    // With no source given, the activity window's decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TagActivity_ViewBinding(TagActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or its view has another type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.iv_tab, "field 'rvTab'", RoundImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvLove = Utils.findRequiredViewAsType(source, R.id.tv_love, "field 'tvLove'", TextView.class);
    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerViewList'", RecyclerView.class);
    target.tvAddTag = Utils.findRequiredViewAsType(source, R.id.tv_add_tag, "field 'tvAddTag'", TextView.class);
  }

  @Override
  public void unbind() {
    TagActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rvTab = null;
    target.tvTag = null;
    target.tvLove = null;
    target.recyclerViewList = null;
    target.tvAddTag = null;
  }
}
