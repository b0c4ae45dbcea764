/*
 * Binds FlyBookFragment.mFlyBookButton to the ImageButton with id fly_book in the given view, and
 * throws if that view is missing or of another type. unbind clears the field and the stored
 * target, so a second call throws IllegalStateException.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class FlyBookFragment_ViewBinding implements Unbinder {
  private FlyBookFragment target;

  public FlyBookFragment_ViewBinding(FlyBookFragment target, View source) {
    this.target = target;

    target.mFlyBookButton = Utils.findRequiredViewAsType(source, R.id.fly_book, "field 'mFlyBookButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    FlyBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlyBookButton = null;
  }
}
