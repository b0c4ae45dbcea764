/*
 * ButterKnife binding for MyPigeonMsgActivity: a back image, the state_bar view, a ViewPager and a
 * TabLayout are found by id and stored on the activity until one unbind clears them.
 */
package com.quavivan.zhi.ui.activity.pigeon_msg;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quavivan.zhi.R;

/**
 * Fills MyPigeonMsgActivity's 4 @BindView fields. unbind() clears them again.
 */
public class MyPigeonMsgActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. The null check makes a second unbind throw.
   */
  private MyPigeonMsgActivity target;

  @UiThread
  public MyPigeonMsgActivity_ViewBinding(MyPigeonMsgActivity target) {
    // Searches the window's decor view, after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPigeonMsgActivity_ViewBinding(MyPigeonMsgActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.state_bar = Utils.findRequiredViewAsType(source, R.id.state_bar, "field 'state_bar'", View.class);
    // Throws, naming field vp, if that id is missing or is not a ViewPager.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // Must be the material TabLayout, or the cast check throws.
    target.styleChoice_tab = Utils.findRequiredViewAsType(source, R.id.styleChoice_tab, "field 'styleChoice_tab'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPigeonMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.state_bar = null;
    target.vp = null;
    target.styleChoice_tab = null;
  }
}
