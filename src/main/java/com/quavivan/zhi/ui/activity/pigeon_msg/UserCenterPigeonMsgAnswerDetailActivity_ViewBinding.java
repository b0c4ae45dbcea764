/*
 * ButterKnife binding for UserCenterPigeonMsgAnswerDetailActivity: two TextViews, a RecyclerView,
 * a SmartRefreshLayout and state_bar are found by id, type-checked and kept on the activity until
 * one unbind clears them.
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
 * Fills UserCenterPigeonMsgAnswerDetailActivity's 5 @BindView fields. unbind() clears them again.
 */
public class UserCenterPigeonMsgAnswerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. The null check makes a second unbind throw.
   */
  private UserCenterPigeonMsgAnswerDetailActivity target;

  @UiThread
  public UserCenterPigeonMsgAnswerDetailActivity_ViewBinding(UserCenterPigeonMsgAnswerDetailActivity target) {
    // Uses the window's decor view as the search root, after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterPigeonMsgAnswerDetailActivity_ViewBinding(UserCenterPigeonMsgAnswerDetailActivity target, View source) {
    this.target = target;

    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Throws with 'smart' named if that id is absent or is not a SmartRefreshLayout.
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    // View.class accepts any view, so only the presence of state_bar is checked.
    target.state_bar = Utils.findRequiredViewAsType(source, R.id.state_bar, "field 'state_bar'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterPigeonMsgAnswerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_question = null;
    target.tv_date = null;
    target.rv = null;
    target.smart = null;
    target.state_bar = null;
  }
}
