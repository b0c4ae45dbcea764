/*
 * Wires the user-page activity's views to its fields and click handler, in the ButterKnife manner.
 * The constructor looks up each view by its layout id under a root view, casts it where needed and
 * stores it into a field on the target activity. Nine of those views get a debouncing click
 * listener that forwards to the activity's single clickView method, and the binding keeps its own
 * reference to each of the nine. unbind nulls the activity fields and detaches those listeners,
 * and it must be called once only: a second call throws.
 */
package com.quavivan.zhi.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;
import com.quavivan.zhi.view.business.AuthView;
import com.quavivan.zhi.widget.RoundImageView;

public class OtherUserPageNewActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private OtherUserPageNewActivity target;

  /**
   * The nine click-bound views are held here so unbind can remove their listeners. The last three
   * (lastTime, questionThree, share) have no field on the activity, so these references are the
   * only way back to them.
   */
  private View wechatView;
  private View superLoveView;
  private View likeView;
  private View officialMoreView;
  private View chatView;
  private View voicePlayPauseView;
  private View lastTimeView;
  private View questionThreeView;
  private View shareView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The activity's content view must already be set before this runs, or the required
   * lookups find nothing and fail.
   */
  public OtherUserPageNewActivity_ViewBinding(OtherUserPageNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtherUserPageNewActivity_ViewBinding(final OtherUserPageNewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view and casts it in one step. The quoted description is
    // used only in the error raised when the id is absent or the view has the wrong type, so it
    // names the field to blame.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'nestedScrollView'", NestedScrollView.class);
    target.mAuthView = Utils.findRequiredViewAsType(source, R.id.av_auth_view, "field 'mAuthView'", AuthView.class);
    target.roundImageView = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'roundImageView'", RoundImageView.class);
    target.tvNameAge = Utils.findRequiredViewAsType(source, R.id.tv_name_age, "field 'tvNameAge'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.ivHeadAuthenticate = Utils.findRequiredViewAsType(source, R.id.iv_head_authenticate, "field 'ivHeadAuthenticate'", ImageView.class);
    target.ivOffOrder = Utils.findRequiredViewAsType(source, R.id.iv_offorder, "field 'ivOffOrder'", ImageView.class);
    target.tvCurrentAddress = Utils.findRequiredViewAsType(source, R.id.tv_current_address, "field 'tvCurrentAddress'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvAboutMe = Utils.findRequiredViewAsType(source, R.id.tv_about_me, "field 'tvAboutMe'", TextView.class);
    // Each of these calls fails with its own description if the view is missing, so every id
    // listed here must exist in the layout bound to this activity.
    target.rvAboutMe = Utils.findRequiredViewAsType(source, R.id.iv_about_me, "field 'rvAboutMe'", RoundImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.tvVehicle = Utils.findRequiredViewAsType(source, R.id.tv_vehicle, "field 'tvVehicle'", TextView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
    target.tvMoneyYear = Utils.findRequiredViewAsType(source, R.id.tv_money_year, "field 'tvMoneyYear'", TextView.class);
    target.rvAuthImg = Utils.findRequiredViewAsType(source, R.id.iv_auth_round_img, "field 'rvAuthImg'", RoundImageView.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    target.tvAboutYou = Utils.findRequiredViewAsType(source, R.id.tv_you, "field 'tvAboutYou'", TextView.class);
    target.rvAboutYou = Utils.findRequiredViewAsType(source, R.id.iv_about_you, "field 'rvAboutYou'", RoundImageView.class);
    target.rvDynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'rvDynamic'", RecyclerView.class);
    target.rvImgs = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImgs'", RecyclerView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend_list, "field 'rvRecommend'", RecyclerView.class);
    // Click-bound views follow a different sequence: a plain lookup, then a separate cast into the
    // field, then the raw view is kept and a listener is attached. The description names both the
    // field and the method, so a missing id reports both.
    View view = Utils.findRequiredView(source, R.id.tv_get_wechat, "field 'tvGetWechat' and method 'clickView'");
    target.tvGetWechat = Utils.castView(view, R.id.tv_get_wechat, "field 'tvGetWechat'", ImageView.class);
    wechatView = view;
    // DebouncingOnClickListener filters out a rapid repeat click before calling doClick. The
    // anonymous class captures target, so the view holds the activity until unbind clears the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every button routes to the same clickView, so the activity can tell which one was
        // pressed only by the view passed in, p0.
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_super_love, "field 'tvSuperLove' and method 'clickView'");
    target.tvSuperLove = Utils.castView(view, R.id.tv_super_love, "field 'tvSuperLove'", ImageView.class);
    superLoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'clickView'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", ImageView.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Plain field lookups are interleaved with the click bindings, but no lookup depends on
    // another, so their order has no effect beyond which missing id is reported first.
    target.tvTipTag = Utils.findRequiredViewAsType(source, R.id.tv_tip_tag, "field 'tvTipTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_official_more, "field 'tvOfficialMOre' and method 'clickView'");
    target.tvOfficialMOre = Utils.castView(view, R.id.btn_official_more, "field 'tvOfficialMOre'", TextView.class);
    officialMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvTipDynamic = Utils.findRequiredViewAsType(source, R.id.tv_tip_dynamic, "field 'tvTipDynamic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'clickView'");
    target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", ImageView.class);
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'", LinearLayout.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.tvAboutTip = Utils.findRequiredViewAsType(source, R.id.tv_about_tip, "field 'tvAboutTip'", TextView.class);
    target.tvYouTip = Utils.findRequiredViewAsType(source, R.id.tv_you_tip, "field 'tvYouTip'", TextView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.tvHunYin = Utils.findRequiredViewAsType(source, R.id.tv_hunying, "field 'tvHunYin'", TextView.class);
    // The clickable view here is a LinearLayout, not a button, so the listener fires for taps
    // anywhere inside that layout.
    view = Utils.findRequiredView(source, R.id.layout_voice_play_pause, "field 'layoutVoicePlay' and method 'clickView'");
    target.layoutVoicePlay = Utils.castView(view, R.id.layout_voice_play_pause, "field 'layoutVoicePlay'", LinearLayout.class);
    voicePlayPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // rightLayout, tvTitle, ivPause and tvTime are bound for display only and take no listener, so
    // taps on them are not sent to clickView.
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.ll_right_layout, "field 'rightLayout'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'ivPause'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvXiYan = Utils.findRequiredViewAsType(source, R.id.tv_smoke, "field 'tvXiYan'", TextView.class);
    target.recyclerThree = Utils.findRequiredViewAsType(source, R.id.three_recycle, "field 'recyclerThree'", RecyclerView.class);
    // Bound for the method only: no activity field receives this view, so lastTimeView is its sole
    // reference.
    view = Utils.findRequiredView(source, R.id.tv_last_time, "method 'clickView'");
    lastTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The same method-only binding is used for the question view; without questionThreeView,
    // unbind could not reach it to detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_question_three, "method 'clickView'");
    questionThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'clickView'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Teardown runs in two parts: first the activity's fields, then the listeners. Any activity code
   * that touches these fields after unbind sees null.
   */
  @Override
  public void unbind() {
    // The target is copied to a local variable so the field can be cleared before the activity's
    // fields are reset. A reentrant or second unbind then hits the null check at once.
    OtherUserPageNewActivity target = this.target;
    // A second call throws IllegalStateException rather than returning quietly, so callers must
    // pair exactly one unbind with each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree, so the views are not
    // reachable through the activity after teardown.
    target.nestedScrollView = null;
    target.mAuthView = null;
    target.roundImageView = null;
    target.tvNameAge = null;
    target.ivVip = null;
    target.ivHeadAuthenticate = null;
    target.ivOffOrder = null;
    target.tvCurrentAddress = null;
    target.tvEducation = null;
    target.tvId = null;
    target.tvAboutMe = null;
    target.rvAboutMe = null;
    target.tvAddress = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvStar = null;
    target.tvWork = null;
    target.tvVehicle = null;
    target.tvHouse = null;
    target.tvMoneyYear = null;
    target.rvAuthImg = null;
    target.rvTag = null;
    target.tvAboutYou = null;
    target.rvAboutYou = null;
    target.rvDynamic = null;
    target.rvImgs = null;
    target.rvRecommend = null;
    target.tvGetWechat = null;
    target.tvSuperLove = null;
    target.tvLike = null;
    target.tvTipTag = null;
    target.tvOfficialMOre = null;
    target.tvTipDynamic = null;
    target.tvChat = null;
    target.flBottom = null;
    target.tvRecommend = null;
    target.tvAboutTip = null;
    target.tvYouTip = null;
    target.iv_more = null;
    target.tvHunYin = null;
    target.layoutVoicePlay = null;
    target.rightLayout = null;
    target.tvTitle = null;
    target.ivPause = null;
    target.tvTime = null;
    target.tvXiYan = null;
    target.recyclerThree = null;

    // Each listener is removed through the binding's own reference, which is the only route for
    // the three method-only views. Removing them breaks the link from each view back to the
    // captured target, and each reference is then cleared.
    wechatView.setOnClickListener(null);
    wechatView = null;
    superLoveView.setOnClickListener(null);
    superLoveView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    officialMoreView.setOnClickListener(null);
    officialMoreView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    voicePlayPauseView.setOnClickListener(null);
    voicePlayPauseView = null;
    lastTimeView.setOnClickListener(null);
    lastTimeView = null;
    questionThreeView.setOnClickListener(null);
    questionThreeView = null;
    // Share is the last of the nine click-bound views detached here, matching the nine listeners
    // attached in the constructor.
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
