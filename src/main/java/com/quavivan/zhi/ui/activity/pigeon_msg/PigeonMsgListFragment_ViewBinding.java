/*
 * ButterKnife binding with only a two-argument constructor: the caller passes the root view, and
 * three views are looked up in it and stored on the target until unbind.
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
 * Fills PigeonMsgListFragment's 3 @BindView fields. unbind() clears them again.
 */
public class PigeonMsgListFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second call throws.
   */
  private PigeonMsgListFragment target;

  /**
   * No decor-view shortcut here. The source view given by the caller is the only place the ids are
   * searched.
   */
  @UiThread
  public PigeonMsgListFragment_ViewBinding(PigeonMsgListFragment target, View source) {
    this.target = target;

    // A missing id or a wrong type throws at bind time, naming the field.
    target.tv_questions = Utils.findRequiredViewAsType(source, R.id.tv_questions, "field 'tv_questions'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PigeonMsgListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_questions = null;
    target.rv = null;
    target.smart = null;
  }
}
