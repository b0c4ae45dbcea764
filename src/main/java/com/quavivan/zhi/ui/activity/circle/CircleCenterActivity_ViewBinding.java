/*
 * Binds each of CircleCenterActivity's view fields to its view by id, and later clears them,
 * following ButterKnife's Unbinder contract. One constructor searches the activity's decor view;
 * the other takes any root view. Each field is looked up with findRequiredViewAsType, which uses
 * the quoted field name in its error when a view is missing or of the wrong type. unbind nulls the
 * same fields.
 */
package com.quavivan.zhi.ui.activity.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quavivan.zhi.R;

/**
 * The binding holds the activity until unbind; after that target is null.
 */
public class CircleCenterActivity_ViewBinding implements Unbinder {
  private CircleCenterActivity target;

  public CircleCenterActivity_ViewBinding(CircleCenterActivity target) {
    // Because the search root is the window's whole decor view, every bound id must be present in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public CircleCenterActivity_ViewBinding(CircleCenterActivity target, View source) {
    this.target = target;

    target.iv_pub = Utils.findRequiredViewAsType(source, R.id.iv_pub, "field 'iv_pub'", ImageView.class);
    target.iv_banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'iv_banner'", ImageView.class);
    target.tv_circle_num = Utils.findRequiredViewAsType(source, R.id.tv_circle_num, "field 'tv_circle_num'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_back_circle = Utils.findRequiredViewAsType(source, R.id.iv_back_circle, "field 'iv_back_circle'", ImageView.class);
    target.iv_head_img = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'iv_head_img'", ImageView.class);
    target.tv_apply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tv_apply'", TextView.class);
    target.tv_circle_name = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tv_circle_name'", TextView.class);
    target.tv_circle_content = Utils.findRequiredViewAsType(source, R.id.tv_circle_content, "field 'tv_circle_content'", TextView.class);
    target.tv_circle_num_1 = Utils.findRequiredViewAsType(source, R.id.tv_circle_num_1, "field 'tv_circle_num_1'", TextView.class);
    target.iv_right1 = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'iv_right1'", ImageView.class);
    target.iv_right2 = Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'iv_right2'", ImageView.class);
    target.iv_right3 = Utils.findRequiredViewAsType(source, R.id.iv_right3, "field 'iv_right3'", ImageView.class);
    target.iv_right4 = Utils.findRequiredViewAsType(source, R.id.iv_right4, "field 'iv_right4'", ImageView.class);
    target.rv_circle_peo = Utils.findRequiredViewAsType(source, R.id.rv_circle_peo, "field 'rv_circle_peo'", RecyclerView.class);
    target.tv_reco = Utils.findRequiredViewAsType(source, R.id.tv_reco, "field 'tv_reco'", TextView.class);
    target.tv_new = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tv_new'", TextView.class);
    target.rcv_page = Utils.findRequiredViewAsType(source, R.id.rcv_page, "field 'rcv_page'", RecyclerView.class);
    // The field smart is bound to the id swipe_layout_page. Since the field name and the id
    // differ, both must be kept in step with the layout and the activity.
    target.smart = Utils.findRequiredViewAsType(source, R.id.swipe_layout_page, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CircleCenterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above catches any later call.
    this.target = null;

    target.iv_pub = null;
    target.iv_banner = null;
    target.tv_circle_num = null;
    target.iv_back = null;
    target.iv_back_circle = null;
    target.iv_head_img = null;
    target.tv_apply = null;
    target.tv_circle_name = null;
    target.tv_circle_content = null;
    target.tv_circle_num_1 = null;
    target.iv_right1 = null;
    target.iv_right2 = null;
    target.iv_right3 = null;
    target.iv_right4 = null;
    target.rv_circle_peo = null;
    target.tv_reco = null;
    target.tv_new = null;
    target.rcv_page = null;
    target.smart = null;
  }
}
