/*
 * Connects ShareFriendDialog's annotated fields and its clickView handler to the views of a given
 * layout tree, and removes that wiring in unbind. ButterKnife.bind(dialog, view) reaches this code
 * through the two-argument constructor, with the inflated layout as source. The one-argument form
 * searches the dialog window's decor view instead, so it only finds views after content is set.
 * Each required lookup throws if an id is missing or has the wrong view type, so the layout must
 * contain every bound id.
 */
package com.quavivan.zhi.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.quavivan.zhi.R;
import com.quavivan.zhi.view.ExpandTabTextView;
import com.quavivan.zhi.view.ImageNineGridView;
import com.quavivan.zhi.widget.RoundImageView;

public class ShareFriendDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which clears it so that a second unbind call is detected.
   */
  private ShareFriendDialog target;

  /**
   * These click views are kept only so unbind can remove their listeners.
   */
  private View viewSession;

  private View viewTimeline;

  private View viewSaveImage;

  private View viewCancel;

  @UiThread
  public ShareFriendDialog_ViewBinding(ShareFriendDialog target) {
    // The decor view is the root of the whole window, so every content view is reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareFriendDialog_ViewBinding(final ShareFriendDialog target, View source) {
    this.target = target;

    View view;
    // The quoted description goes into the exception message when the id is absent or the view has
    // another type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivAvatar'", RoundImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.iv_user_name, "field 'tvNickName'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.iv_topic_detail_pics, "field 'gridView'", ImageNineGridView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_topic_detail_address, "field 'tvAddress'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_topic_like, "field 'tvLike'", TextView.class);
    target.ivUserSex = Utils.findRequiredViewAsType(source, R.id.iv_user_sex, "field 'ivUserSex'", ImageView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'mVideoView'", JzvdStd.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.expandTabTextView = Utils.findRequiredViewAsType(source, R.id.expand_text, "field 'expandTabTextView'", ExpandTabTextView.class);
    target.mSvLayout = Utils.findRequiredViewAsType(source, R.id.sv_layout, "field 'mSvLayout'", NestedScrollView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share_wechat_session, "method 'clickView'");
    viewSession = view;
    // The debouncing listener ignores further clicks until the main thread runs its re-enable
    // step, so a quick double tap calls clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_wechat_timeline, "method 'clickView'");
    viewTimeline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_save_image, "method 'clickView'");
    viewSaveImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cannel, "method 'clickView'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareFriendDialog target = this.target;
    // A second unbind fails at once instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvNickName = null;
    target.gridView = null;
    target.tvAddress = null;
    target.tvLike = null;
    target.ivUserSex = null;
    target.mVideoView = null;
    target.tvTime = null;
    target.expandTabTextView = null;
    target.mSvLayout = null;
    target.tvTopic = null;

    // Removing the listeners stops these views from holding a reference back to the dialog through
    // the anonymous listener.
    viewSession.setOnClickListener(null);
    viewSession = null;
    viewTimeline.setOnClickListener(null);
    viewTimeline = null;
    viewSaveImage.setOnClickListener(null);
    viewSaveImage = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
