/*
 * Binds the seven annotated view fields of EducationAuthActivity to their views in the layout and
 * later clears them. The one-argument constructor searches from the window's decor view; the
 * two-argument constructor assigns each field from the given root. unbind drops the target
 * reference first and then nulls every field, so a second call fails.
 */
package com.quavivan.zhi.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class EducationAuthActivity_ViewBinding implements Unbinder {
  private EducationAuthActivity target;

  public EducationAuthActivity_ViewBinding(EducationAuthActivity target) {
    // Uses the whole window as the search root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public EducationAuthActivity_ViewBinding(EducationAuthActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the binding fail here,
    // with the field name in the message.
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
    EducationAuthActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing anything again.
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
