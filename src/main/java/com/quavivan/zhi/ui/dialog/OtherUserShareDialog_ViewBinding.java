/*
 * Wires an OtherUserShareDialog to its layout. Sixteen fields are found under a root and cast to
 * their declared types, and four buttons get debounced click listeners that all call clickView.
 * The one-argument constructor searches the dialog window's decor view. unbind runs once, nulling
 * every field and detaching each listener; a second call throws IllegalStateException.
 */
package com.quavivan.zhi.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;
import com.quavivan.zhi.widget.RoundImageView;

public class OtherUserShareDialog_ViewBinding implements Unbinder {
  private OtherUserShareDialog target;

  /**
   * These four fields hold the share and cancel buttons, which have no field in the dialog, so
   * that unbind can reach them to remove their listeners.
   */
  private View view2131297174;

  private View view2131297175;

  private View view2131297173;

  private View view2131298032;

  public OtherUserShareDialog_ViewBinding(OtherUserShareDialog target) {
    // With no explicit root, lookups run under the window's decor view, so the content view must
    // already be set. The dialog's own ButterKnife.bind(this, view) call takes the two-argument
    // form with the inflated layout instead.
    this(target, target.getWindow().getDecorView());
  }

  public OtherUserShareDialog_ViewBinding(final OtherUserShareDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view is not of the requested
    // class, naming the field in the message.
    target.mSvLayout = Utils.findRequiredViewAsType(source, R.id.sv_layout, "field 'mSvLayout'", NestedScrollView.class);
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
    // The local view is reused for each button, so it is copied into its own field before the next
    // lookup overwrites it; otherwise unbind could reach only the last button.
    view = Utils.findRequiredView(source, R.id.iv_share_wechat_session, "method 'clickView'");
    view2131297174 = view;
    // Debouncing keeps a fast double tap from reaching clickView twice, so one press does not
    // start two shares or two dismiss calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_wechat_timeline, "method 'clickView'");
    view2131297175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_save_image, "method 'clickView'");
    view2131297173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cannel, "method 'clickView'");
    view2131298032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OtherUserShareDialog target = this.target;
    // target is nulled first, so a repeated unbind fails on the check above instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are removed from each stored button so the views stop referring to the dialog
    // through the anonymous listeners.
    view2131297174.setOnClickListener(null);
    view2131297174 = null;
    view2131297175.setOnClickListener(null);
    view2131297175 = null;
    view2131297173.setOnClickListener(null);
    view2131297173 = null;
    view2131298032.setOnClickListener(null);
    view2131298032 = null;
  }
}
