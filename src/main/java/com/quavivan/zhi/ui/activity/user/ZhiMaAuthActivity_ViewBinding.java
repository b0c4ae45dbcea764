/*
 * Fills the activity's seven annotated view fields by looking up each id in a root view, and sets
 * them back to null on unbind. The one-argument constructor uses the window's decor view as that
 * root. Each lookup throws if the id is missing or the view is of a different type.
 */
package com.quavivan.zhi.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class ZhiMaAuthActivity_ViewBinding implements Unbinder {
  private ZhiMaAuthActivity target;

  public ZhiMaAuthActivity_ViewBinding(ZhiMaAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhiMaAuthActivity_ViewBinding(ZhiMaAuthActivity target, View source) {
    this.target = target;

    target.ivShiLi = Utils.findRequiredViewAsType(source, R.id.iv_shili, "field 'ivShiLi'", ImageView.class);
    target.iVShiLi = Utils.findRequiredViewAsType(source, R.id.iv_look_shili, "field 'iVShiLi'", ImageView.class);
    target.ivAuthAdd = Utils.findRequiredViewAsType(source, R.id.iv_auth_add, "field 'ivAuthAdd'", ImageView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvGoAuth = Utils.findRequiredViewAsType(source, R.id.tv_go_auth, "field 'tvGoAuth'", TextView.class);
    target.etScore = Utils.findRequiredViewAsType(source, R.id.et_score, "field 'etScore'", EditText.class);
    target.ivZhiMa = Utils.findRequiredViewAsType(source, R.id.iv_zhima, "field 'ivZhiMa'", ImageView.class);
  }

  @Override
  public void unbind() {
    ZhiMaAuthActivity target = this.target;
    // Unbinding works only once, because target is cleared and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShiLi = null;
    target.iVShiLi = null;
    target.ivAuthAdd = null;
    target.tvAdd = null;
    target.tvGoAuth = null;
    target.etScore = null;
    target.ivZhiMa = null;
  }
}
