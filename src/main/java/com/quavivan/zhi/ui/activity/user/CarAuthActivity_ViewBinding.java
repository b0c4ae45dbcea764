/*
 * Assigns the seven annotated view fields of CarAuthActivity from views looked up by id under a
 * given root, and clears them again in unbind. The one-argument constructor uses the window's
 * decor view as that root, so it must run after the layout is set. Each lookup fails with the
 * quoted field name if the view is missing or of the wrong type.
 */
package com.quavivan.zhi.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class CarAuthActivity_ViewBinding implements Unbinder {
  private CarAuthActivity target;

  public CarAuthActivity_ViewBinding(CarAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarAuthActivity_ViewBinding(CarAuthActivity target, View source) {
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
    CarAuthActivity target = this.target;
    // target doubles as the bound flag: unbind may run once, and a second call throws.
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
