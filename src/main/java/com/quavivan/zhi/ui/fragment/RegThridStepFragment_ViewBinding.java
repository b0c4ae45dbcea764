/*
 * Lookups search the given root view by id. Binding throws if the layout lacks any of the three
 * ids, or if one has another widget type.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

/**
 * Fills RegThridStepFragment's 3 @BindView fields. unbind() clears them again.
 */
public class RegThridStepFragment_ViewBinding implements Unbinder {
  private RegThridStepFragment target;

  @UiThread
  public RegThridStepFragment_ViewBinding(RegThridStepFragment target, View source) {
    this.target = target;

    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.et_now_live = Utils.findRequiredViewAsType(source, R.id.et_now_live, "field 'et_now_live'", EditText.class);
    // The tv_next id is also bound in the other registration-step bindings. Each lookup searches
    // only the source view it is given, so the shared id does not clash.
    target.et_origin_live = Utils.findRequiredViewAsType(source, R.id.et_origin_live, "field 'et_origin_live'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegThridStepFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_next = null;
    target.et_now_live = null;
    target.et_origin_live = null;
  }
}
