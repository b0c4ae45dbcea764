/*
 * Wires ShareUserDialog's annotated fields and its clickView handler to the views in a layout
 * tree, and clears them again in unbind. ButterKnife.bind(dialog, view) uses the two-argument
 * constructor with the inflated layout as source. The one-argument form searches the window's
 * decor view. Every lookup is required, so a layout missing any bound id, or holding it with a
 * different view type, throws during binding. Click listeners go on four views, all routed to
 * clickView.
 */
package com.quavivan.zhi.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;
import com.quavivan.zhi.view.XImageView;

public class ShareUserDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to reject a second call.
   */
  private ShareUserDialog target;

  /**
   * Stored only so unbind can detach the listener from this view.
   */
  private View viewSession;

  private View viewTimeline;

  private View viewSaveImage;

  private View viewCancel;

  @UiThread
  public ShareUserDialog_ViewBinding(ShareUserDialog target) {
    // The decor view is the top of the window's hierarchy, so every content view is reachable from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareUserDialog_ViewBinding(final ShareUserDialog target, View source) {
    this.target = target;

    View view;
    // The quoted field name appears in the exception message when the lookup fails.
    target.mSvLayout = Utils.findRequiredViewAsType(source, R.id.sv_layout, "field 'mSvLayout'", ScrollView.class);
    target.mXivAvatar = Utils.findRequiredViewAsType(source, R.id.xiv_avatar, "field 'mXivAvatar'", XImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
    target.mIvVipLevel = Utils.findRequiredViewAsType(source, R.id.iv_vip_level, "field 'mIvVipLevel'", ImageView.class);
    target.mTvBianhao = Utils.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'mTvBianhao'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_user_age, "field 'mTvAge'", TextView.class);
    target.mTvCareer = Utils.findRequiredViewAsType(source, R.id.tv_user_career, "field 'mTvCareer'", TextView.class);
    target.mTvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_user_constellation, "field 'mTvConstellation'", TextView.class);
    target.mTvMarriageState = Utils.findRequiredViewAsType(source, R.id.tv_user_marriage_state, "field 'mTvMarriageState'", TextView.class);
    target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_user_height, "field 'mTvHeight'", TextView.class);
    target.mTvFriendType = Utils.findRequiredViewAsType(source, R.id.tv_user_friend_type, "field 'mTvFriendType'", TextView.class);
    target.mXivWechatImage = Utils.findRequiredViewAsType(source, R.id.xiv_wechat_image, "field 'mXivWechatImage'", XImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_share_wechat_session, "method 'clickView'");
    viewSession = view;
    // Debouncing drops further clicks until the main thread re-enables them, so one fast double
    // tap starts only one share.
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
    ShareUserDialog target = this.target;
    // Calling unbind twice throws instead of clearing already-null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSvLayout = null;
    target.mXivAvatar = null;
    target.mTvNickName = null;
    target.mIvSex = null;
    target.mIvVipLevel = null;
    target.mTvBianhao = null;
    target.mTvAge = null;
    target.mTvCareer = null;
    target.mTvConstellation = null;
    target.mTvMarriageState = null;
    target.mTvHeight = null;
    target.mTvFriendType = null;
    target.mXivWechatImage = null;

    // Detaching the listeners breaks the link from these views back to the dialog.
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
