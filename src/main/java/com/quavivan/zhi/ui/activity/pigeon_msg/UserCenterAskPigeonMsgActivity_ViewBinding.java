/*
 * ButterKnife binding for UserCenterAskPigeonMsgActivity: eight views are looked up in the root
 * and cast. These are state_bar, a back image, a list with its refresh layout, a head image and
 * three TextViews. They are stored on the activity until a single unbind sets them all to null.
 */
package com.quavivan.zhi.ui.activity.pigeon_msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fills UserCenterAskPigeonMsgActivity's 8 @BindView fields. unbind() clears them again.
 */
public class UserCenterAskPigeonMsgActivity_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind, which is how a second unbind is detected and rejected.
   */
  private UserCenterAskPigeonMsgActivity target;

  @UiThread
  public UserCenterAskPigeonMsgActivity_ViewBinding(UserCenterAskPigeonMsgActivity target) {
    // Searches the window's decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterAskPigeonMsgActivity_ViewBinding(UserCenterAskPigeonMsgActivity target, View source) {
    this.target = target;

    // Any view type passes for state_bar; only its presence is checked.
    target.state_bar = Utils.findRequiredViewAsType(source, R.id.state_bar, "field 'state_bar'", View.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    // head_img is filled from the img id.
    target.head_img = Utils.findRequiredViewAsType(source, R.id.img, "field 'head_img'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_questions = Utils.findRequiredViewAsType(source, R.id.tv_questions, "field 'tv_questions'", TextView.class);
    // A missing id or a non-TextView here throws, naming tv_ask_me.
    target.tv_ask_me = Utils.findRequiredViewAsType(source, R.id.tv_ask_me, "field 'tv_ask_me'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterAskPigeonMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields set in the constructor are cleared here.
    target.state_bar = null;
    target.iv_back = null;
    target.rv = null;
    target.smart = null;
    target.head_img = null;
    target.tv_title = null;
    target.tv_questions = null;
    target.tv_ask_me = null;
  }
}
