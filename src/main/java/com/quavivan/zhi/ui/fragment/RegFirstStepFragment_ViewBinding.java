/*
 * Binds two ImageViews, a TextView and an EditText of a RegFirstStepFragment, found by id in the
 * root view handed in as source. Construction throws if any id is missing or has another widget
 * type, so each of them must exist in the layout.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

/**
 * Fills RegFirstStepFragment's 4 @BindView fields. unbind() clears them again.
 */
public class RegFirstStepFragment_ViewBinding implements Unbinder {
  private RegFirstStepFragment target;

  @UiThread
  public RegFirstStepFragment_ViewBinding(RegFirstStepFragment target, View source) {
    this.target = target;

    target.iv_man = Utils.findRequiredViewAsType(source, R.id.iv_man, "field 'iv_man'", ImageView.class);
    target.iv_woman = Utils.findRequiredViewAsType(source, R.id.iv_woman, "field 'iv_woman'", ImageView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.et_birth = Utils.findRequiredViewAsType(source, R.id.et_birth, "field 'et_birth'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegFirstStepFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any later unbind into an IllegalStateException.
    this.target = null;

    target.iv_man = null;
    target.iv_woman = null;
    target.tv_next = null;
    target.et_birth = null;
  }
}
