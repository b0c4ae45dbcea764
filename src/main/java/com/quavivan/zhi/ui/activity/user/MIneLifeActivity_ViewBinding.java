/*
 * Looks up rv_images and tv_sum in the activity's view tree and stores them on the activity's
 * fields; unbind undoes this, and only once.
 */
package com.quavivan.zhi.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

/**
 * Fills MIneLifeActivity's 2 @BindView fields. unbind() clears them again.
 */
public class MIneLifeActivity_ViewBinding implements Unbinder {
  private MIneLifeActivity target;

  @UiThread
  public MIneLifeActivity_ViewBinding(MIneLifeActivity target) {
    // Without an explicit root, the lookup runs over the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MIneLifeActivity_ViewBinding(MIneLifeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout change shows up at bind time.
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MIneLifeActivity target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImages = null;
    target.tvSum = null;
  }
}
