/*
 * Binds the play detail screen's image, six texts, bottom layout and RecyclerView into the
 * activity, and sends taps on tv_enter to btnClick. Only tv_enter gets a listener, and it has no
 * field of its own, so tvEnterView is the single reference unbind uses to detach it. unbind nulls
 * the nine fields and may run only once.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;
import com.quavivan.zhi.widget.RoundImageView;

/**
 * Fills PlayDetailActivity's 9 @BindView fields and routes clicks on tv_enter to btnClick. unbind()
 * clears them again.
 */
public class PlayDetailActivity_ViewBinding implements Unbinder {
  private PlayDetailActivity target;

  private View tvEnterView;

  @UiThread
  public PlayDetailActivity_ViewBinding(PlayDetailActivity target) {
    // Roots every lookup at the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayDetailActivity_ViewBinding(final PlayDetailActivity target, View source) {
    this.target = target;

    View view;
    // The view under iv_bg_image must be a RoundImageView or a subclass of it, or the cast check
    // throws IllegalStateException.
    target.ivBgImage = Utils.findRequiredViewAsType(source, R.id.iv_bg_image, "field 'ivBgImage'", RoundImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Looked up after the nine fields, so a missing field id throws before any listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.tv_enter, "method 'btnClick'");
    tvEnterView = view;
    // The debouncing listener lets a rapid double tap reach btnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBgImage = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvCurrentPrice = null;
    target.tvEndTime = null;
    target.tvDetails = null;
    target.bottomLayout = null;
    target.recyclerView = null;

    // Removing the listener drops its captured reference to the activity.
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
