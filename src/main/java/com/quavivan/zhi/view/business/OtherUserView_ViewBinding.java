/*
 * Wires each field of OtherUserView to a child view found by resource ID, and clears those fields
 * again in unbind. The one-argument constructor searches the target itself. Each lookup is
 * required, so a missing ID or a mismatched type throws with the field name in the message. unbind
 * can succeed only once per binding.
 */
package com.quavivan.zhi.view.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;
import com.quavivan.zhi.widget.RoundImageView;

public class OtherUserView_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live, and set to null by unbind to mark them cleared.
   */
  private OtherUserView target;

  @UiThread
  public OtherUserView_ViewBinding(OtherUserView target) {
    // Uses the target as its own search root.
    this(target, target);
  }

  @UiThread
  public OtherUserView_ViewBinding(OtherUserView target, View source) {
    this.target = target;

    // Each required lookup fails immediately instead of leaving a field null when the layout lacks
    // the ID.
    target.mSvLayout = Utils.findRequiredViewAsType(source, R.id.sv_layout, "field 'mSvLayout'", RelativeLayout.class);
    target.mXivAvatar = Utils.findRequiredViewAsType(source, R.id.xiv_avatar, "field 'mXivAvatar'", RoundImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.tvCurrentAddress = Utils.findRequiredViewAsType(source, R.id.tv_current_address, "field 'tvCurrentAddress'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.mTvBianhao = Utils.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'mTvBianhao'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_user_height, "field 'mTvHeight'", TextView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tvVehicle = Utils.findRequiredViewAsType(source, R.id.tv_vehicle, "field 'tvVehicle'", TextView.class);
    target.mXivWechatImage = Utils.findRequiredViewAsType(source, R.id.xiv_wechat_image, "field 'mXivWechatImage'", ImageView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.tvMoneyYear = Utils.findRequiredViewAsType(source, R.id.tv_money_year, "field 'tvMoneyYear'", TextView.class);
    target.ivAvatarBg = Utils.findRequiredViewAsType(source, R.id.xiv_avatar_bg, "field 'ivAvatarBg'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherUserView target = this.target;
    // A second unbind on the same binding throws here instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call is detected even though the
    // fields are nulled afterwards.
    this.target = null;

    // Every bound field is nulled so the view no longer references its children after unbind.
    target.mSvLayout = null;
    target.mXivAvatar = null;
    target.mTvNickName = null;
    target.tvCurrentAddress = null;
    target.tvEducation = null;
    target.mTvBianhao = null;
    target.tvAddress = null;
    target.tvWeight = null;
    target.mTvHeight = null;
    target.tvStar = null;
    target.tvVehicle = null;
    target.mXivWechatImage = null;
    target.tvHouse = null;
    target.tvWork = null;
    target.tvMoneyYear = null;
    target.ivAvatarBg = null;
  }
}
