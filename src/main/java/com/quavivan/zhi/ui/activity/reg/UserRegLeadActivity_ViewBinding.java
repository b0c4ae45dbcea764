/*
 * ButterKnife binding for UserRegLeadActivity: state_bar, a back image and a NoScrollViewPager are
 * found by id and stored on the activity until a single unbind clears them.
 */
package com.quavivan.zhi.ui.activity.reg;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;
import com.quavivan.zhi.view.NoScrollViewPager;

/**
 * Fills UserRegLeadActivity's 3 @BindView fields. unbind() clears them again.
 */
public class UserRegLeadActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The null check makes a repeat call throw.
   */
  private UserRegLeadActivity target;

  @UiThread
  public UserRegLeadActivity_ViewBinding(UserRegLeadActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRegLeadActivity_ViewBinding(UserRegLeadActivity target, View source) {
    this.target = target;

    target.state_bar = Utils.findRequiredViewAsType(source, R.id.state_bar, "field 'state_bar'", View.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // vp_main must be a NoScrollViewPager. Any other type throws at bind time.
    target.vp_main = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vp_main'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRegLeadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.state_bar = null;
    target.iv_back = null;
    target.vp_main = null;
  }
}
