/*
 * ButterKnife binding for PigeonMsgDetailActivity: state_bar, a SmartRefreshLayout, a RecyclerView
 * and two TextViews are found in the root, type-checked and stored on the activity until a single
 * unbind clears them.
 */
package com.quavivan.zhi.ui.activity.pigeon_msg;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fills PigeonMsgDetailActivity's 5 @BindView fields. unbind() clears them again.
 */
public class PigeonMsgDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind, so a second unbind throws.
   */
  private PigeonMsgDetailActivity target;

  @UiThread
  public PigeonMsgDetailActivity_ViewBinding(PigeonMsgDetailActivity target) {
    // Uses the window's decor view as the root, which requires the layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PigeonMsgDetailActivity_ViewBinding(PigeonMsgDetailActivity target, View source) {
    this.target = target;

    // Any view type passes for state_bar; only its presence is checked.
    target.state_bar = Utils.findRequiredViewAsType(source, R.id.state_bar, "field 'state_bar'", View.class);
    // smart must be a SmartRefreshLayout. A mismatch throws with 'smart' named.
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PigeonMsgDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.state_bar = null;
    target.smart = null;
    target.rv = null;
    target.tv_question = null;
    target.tv_date = null;
  }
}
