/*
 * The one-argument constructor searches the dialog window's decor view, so the dialog's content
 * view has to be set before binding. Each lookup runs once, in order, and throws
 * IllegalStateException if an id is missing or the view is not of the expected class, rather than
 * leaving a field null. The rv_head view is checked against the app's own RoundImageView class.
 */
package com.quavivan.zhi.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;
import com.quavivan.zhi.widget.RoundImageView;

/**
 * Fills FeiGeDialog's 6 @BindView fields. unbind() clears them again.
 */
public class FeiGeDialog_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the dialog. Unbind sets it to null, and that is how a second
   * unbind is caught.
   */
  private FeiGeDialog target;

  @UiThread
  public FeiGeDialog_ViewBinding(FeiGeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeiGeDialog_ViewBinding(FeiGeDialog target, View source) {
    this.target = target;

    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RoundImageView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeiGeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSex = null;
    target.tvAge = null;
    target.tvAddress = null;
    target.rvHead = null;
    target.ivCancel = null;
    target.tvOpen = null;
  }
}
