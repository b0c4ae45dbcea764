/*
 * Binds lookButton from the source view, throwing if look_button is missing or is not an
 * ImageButton, and clears it in unbind; a second unbind throws because target is nulled first.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class BllboardFragment_ViewBinding implements Unbinder {
  private BllboardFragment target;

  public BllboardFragment_ViewBinding(BllboardFragment target, View source) {
    this.target = target;

    target.lookButton = Utils.findRequiredViewAsType(source, R.id.look_button, "field 'lookButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    BllboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lookButton = null;
  }
}
