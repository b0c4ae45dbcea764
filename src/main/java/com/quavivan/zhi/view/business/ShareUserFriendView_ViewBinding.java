/*
 * Wires each field of ShareUserFriendView to a child found by resource ID, and nulls those fields
 * in unbind. Required lookups throw when an ID is missing or has the wrong type, naming the field.
 * The single-argument constructor searches the target itself, and unbind works once per binding.
 */
package com.quavivan.zhi.view.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.quavivan.zhi.R;
import com.quavivan.zhi.view.ExpandTabTextView;
import com.quavivan.zhi.view.ImageNineGridView;
import com.quavivan.zhi.widget.RoundImageView;

public class ShareUserFriendView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ShareUserFriendView target;

  @UiThread
  public ShareUserFriendView_ViewBinding(ShareUserFriendView target) {
    this(target, target);
  }

  @UiThread
  public ShareUserFriendView_ViewBinding(ShareUserFriendView target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivAvatar'", RoundImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.iv_user_name, "field 'tvNickName'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.iv_topic_detail_pics, "field 'gridView'", ImageNineGridView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_topic_detail_address, "field 'tvAddress'", TextView.class);
    target.ivUserSex = Utils.findRequiredViewAsType(source, R.id.iv_user_sex, "field 'ivUserSex'", ImageView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'mVideoView'", JzvdStd.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.expandTabTextView = Utils.findRequiredViewAsType(source, R.id.expand_text, "field 'expandTabTextView'", ExpandTabTextView.class);
    target.mSvLayout = Utils.findRequiredViewAsType(source, R.id.sv_layout, "field 'mSvLayout'", NestedScrollView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareUserFriendView target = this.target;
    // Calling unbind twice on the same binding throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind is always detected.
    this.target = null;

    // Nulling every field drops the target's references to its children.
    target.ivAvatar = null;
    target.tvNickName = null;
    target.gridView = null;
    target.tvAddress = null;
    target.ivUserSex = null;
    target.mVideoView = null;
    target.tvTime = null;
    target.expandTabTextView = null;
    target.mSvLayout = null;
    target.tvTopic = null;
  }
}
