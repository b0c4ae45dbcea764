/*
 * Binds the eleven @BindView fields of MeetFriendFragment from its inflated view and clears them
 * again in unbind; it sets no click handlers. Every lookup is required, so a layout missing any of
 * these ids throws in the constructor. unbind can run only once, because it clears target first
 * and throws on a second call.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;
import com.quavivan.zhi.view.XImageView;
import com.quavivan.zhi.widget.RoundImageView;

public class MeetFriendFragment_ViewBinding implements Unbinder {
  private MeetFriendFragment target;

  @UiThread
  public MeetFriendFragment_ViewBinding(MeetFriendFragment target, View source) {
    this.target = target;

    // mFlContainer and mLlImages are declared as plain View, so they need no cast class.
    target.mFlContainer = Utils.findRequiredView(source, R.id.fl_container, "field 'mFlContainer'");
    target.mXivAvatar = Utils.findRequiredViewAsType(source, R.id.xiv_avatar, "field 'mXivAvatar'", XImageView.class);
    target.mLlImages = Utils.findRequiredView(source, R.id.ll_images, "field 'mLlImages'");
    target.mRvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'mRvImages'", RecyclerView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvMember = Utils.findRequiredViewAsType(source, R.id.iv_member, "field 'mIvMember'", ImageView.class);
    target.mIvRealNameAuth = Utils.findRequiredViewAsType(source, R.id.iv_real_name_auth, "field 'mIvRealNameAuth'", ImageView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mTvBasicInfo = Utils.findRequiredViewAsType(source, R.id.tv_basic_info, "field 'mTvBasicInfo'", TextView.class);
    target.mTvRecommendReason = Utils.findRequiredViewAsType(source, R.id.tv_recommend_reason, "field 'mTvRecommendReason'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'ivIcon'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetFriendFragment target = this.target;
    // Guards against a second unbind, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the fragment's hold on the destroyed view hierarchy.
    target.mFlContainer = null;
    target.mXivAvatar = null;
    target.mLlImages = null;
    target.mRvImages = null;
    target.mTvName = null;
    target.mIvMember = null;
    target.mIvRealNameAuth = null;
    target.mTvCity = null;
    target.mTvBasicInfo = null;
    target.mTvRecommendReason = null;
    target.ivIcon = null;
  }
}
