/*
 * Finds a TextView and two EditTexts by id in the root view passed as source. A missing id or a
 * wrong type throws during construction, and a second unbind throws as well.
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
 * Fills RegSecondStepFragment's 3 @BindView fields. unbind() clears them again.
 */
public class RegSecondStepFragment_ViewBinding implements Unbinder {
  private RegSecondStepFragment target;

  @UiThread
  public RegSecondStepFragment_ViewBinding(RegSecondStepFragment target, View source) {
    this.target = target;

    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    // Both inputs are read as EditText, so the layout must keep that type for et_high and
    // et_weight.
    target.et_high = Utils.findRequiredViewAsType(source, R.id.et_high, "field 'et_high'", EditText.class);
    target.et_weight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'et_weight'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegSecondStepFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_next = null;
    target.et_high = null;
    target.et_weight = null;
  }
}
