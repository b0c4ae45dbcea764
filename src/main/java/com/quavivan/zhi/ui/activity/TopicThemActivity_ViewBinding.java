/*
 * Binds the topic screen's ViewPager and TabLayout into the activity and sends taps on
 * iv_topic_back to onViewClick. The back icon has no field, so ivTopicBackView is kept only so
 * unbind can remove its listener and drop that listener's hold on the activity.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quavivan.zhi.R;

/**
 * Fills TopicThemActivity's 2 @BindView fields and routes clicks on iv_topic_back to onViewClick.
 * unbind() clears them again.
 */
public class TopicThemActivity_ViewBinding implements Unbinder {
  private TopicThemActivity target;

  private View ivTopicBackView;

  @UiThread
  public TopicThemActivity_ViewBinding(TopicThemActivity target) {
    // Uses the decor view as root; call it only after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicThemActivity_ViewBinding(final TopicThemActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", TabLayout.class);
    // Bound after both fields, so if either of their ids is missing, no listener is ever attached.
    view = Utils.findRequiredView(source, R.id.iv_topic_back, "method 'onViewClick'");
    ivTopicBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicThemActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;

    ivTopicBackView.setOnClickListener(null);
    ivTopicBackView = null;
  }
}
