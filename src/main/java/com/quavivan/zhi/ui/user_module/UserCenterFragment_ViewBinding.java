/*
 * All wiring runs in the constructor against the fragment's inflated root view, which the caller
 * must pass in, since there is no decor-view constructor. Six views serve as both field and click
 * target, so the layout must supply 43 distinct ids, each of the expected widget class, or
 * construction throws. The binding keeps its own reference to every clickable view. Unbind uses
 * those references to detach the listeners after nulling the fragment's fields.
 */
package com.quavivan.zhi.ui.user_module;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;
import com.quavivan.zhi.widget.RoundImageView;

/**
 * Fills UserCenterFragment's 20 @BindView fields and routes clicks on its 29 click ids to
 * onViewClick. unbind() clears them again.
 */
public class UserCenterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. The constructor sets it and unbind clears it first, so a
   * second unbind finds null and throws instead of touching the views again.
   */
  private UserCenterFragment target;

  /**
   * Each of the 29 View fields below holds one clickable view, for unbind only. Six of them point
   * at a view the fragment also holds in its own field, such as mIvAvatar for this one. The rest
   * exist nowhere else in the fragment.
   */
  private View roundUserAvatarView;

  private View tvApplyView;

  private View llMineFootPrintView;

  private View llYueSheView;

  private View llMineHelpView;

  private View llMineInfoView;

  private View llMineSettingView;

  private View tvTaskView;

  private View llMinePointsView;

  private View llMineAlbumView;

  private View llMineTopicView;

  private View llMineLoveBeansView;

  private View llMineAuthView;

  private View layoutContacthousekeepView;

  private View tvMineBianhaoView;

  private View btnMineLogoutView;

  private View llLoveDouView;

  private View mineFollowsLayoutView;

  private View mineFansLayoutView;

  private View layoutHelpyueView;

  private View ivDeleteView;

  private View tvKefuView;

  private View llTuodanUsView;

  private View rlVipView;

  private View llExposureView;

  private View rlSeeYouView;

  private View ivFindMeView;

  private View btnRewardView;

  private View ivGoCenterView;

  @UiThread
  public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
    this.target = target;

    // Scratch slot reused for every clickable view. It holds the found view while it is cast,
    // remembered in a binding field and given its listener.
    View view;
    // Views needed only as fields are found and type-checked in one call. It throws
    // IllegalStateException naming the field if the id is missing or the view is of another class.
    target.mIvAuthType = Utils.findRequiredViewAsType(source, R.id.iv_auth_type, "field 'mIvAuthType'", ImageView.class);
    // Views that are both field and click target are first found as a plain View. The description
    // names both uses, so a missing round_user_avatar is reported against the field and the method
    // at once.
    view = Utils.findRequiredView(source, R.id.round_user_avatar, "field 'mIvAvatar' and method 'onViewClick'");
    // The cast checks for the app's RoundImageView, so swapping the avatar widget in the layout
    // for another class makes binding throw here.
    target.mIvAvatar = Utils.castView(view, R.id.round_user_avatar, "field 'mIvAvatar'", RoundImageView.class);
    roundUserAvatarView = view;
    // Every listener in this binding calls the same onViewClick, so the fragment must tell the 29
    // views apart by the id of the view it receives. DebouncingOnClickListener drops any click
    // that arrives before the main thread has handled the previous one. Its gate is shared by all
    // such listeners, so a tap on one view can swallow a near-simultaneous tap on another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_mine_nickname, "field 'mTvNickName'", TextView.class);
    target.mTvFollows = Utils.findRequiredViewAsType(source, R.id.tv_mine_follows, "field 'mTvFollows'", TextView.class);
    target.mTvFans = Utils.findRequiredViewAsType(source, R.id.tv_mine_fans, "field 'mTvFans'", TextView.class);
    target.imagesCountTV = Utils.findRequiredViewAsType(source, R.id.images_count_tv, "field 'imagesCountTV'", TextView.class);
    // iv_delete is the second view that is both a field and a click target, so it goes through the
    // same find, cast, keep and listen steps.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // layoutHead is field-only and gets no listener.
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", RelativeLayout.class);
    // layout_helpyue and layout_contacthousekeep are cast to LinearLayout, so changing either
    // container type in the layout, even to another ViewGroup, breaks binding.
    view = Utils.findRequiredView(source, R.id.layout_helpyue, "field 'layout_helpyue' and method 'onViewClick'");
    target.layout_helpyue = Utils.castView(view, R.id.layout_helpyue, "field 'layout_helpyue'", LinearLayout.class);
    layoutHelpyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_contacthousekeep, "field 'layout_contacthousekeep' and method 'onViewClick'");
    target.layout_contacthousekeep = Utils.castView(view, R.id.layout_contacthousekeep, "field 'layout_contacthousekeep'", LinearLayout.class);
    layoutContacthousekeepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_visit_num = Utils.findRequiredViewAsType(source, R.id.tv_visit_num, "field 'tv_visit_num'", TextView.class);
    // Several field names differ from their ids: progressBar is progress_horizontal,
    // tvShowProgressSum is tv_progress_sum and tvTaskTitle is tv_apply_mine_photo_tip. Search the
    // layout by id, not by field name.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_horizontal, "field 'progressBar'", ProgressBar.class);
    target.tvShowProgressSum = Utils.findRequiredViewAsType(source, R.id.tv_progress_sum, "field 'tvShowProgressSum'", TextView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_apply_mine_photo_tip, "field 'tvTaskTitle'", TextView.class);
    // tv_mine_bianhao is a TextView that also takes clicks, so it is kept both in the fragment and
    // in tvMineBianhaoView.
    view = Utils.findRequiredView(source, R.id.tv_mine_bianhao, "field 'tv_mine_bianhao' and method 'onViewClick'");
    target.tv_mine_bianhao = Utils.castView(view, R.id.tv_mine_bianhao, "field 'tv_mine_bianhao'", TextView.class);
    tvMineBianhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_visit = Utils.findRequiredViewAsType(source, R.id.tv_visit, "field 'tv_visit'", TextView.class);
    // btn_reward is stored in BtnReward as a TextView. The cast accepts any TextView subclass, so
    // a Button in the layout binds here as well.
    view = Utils.findRequiredView(source, R.id.btn_reward, "field 'BtnReward' and method 'onViewClick'");
    target.BtnReward = Utils.castView(view, R.id.btn_reward, "field 'BtnReward'", TextView.class);
    btnRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_face_score = Utils.findRequiredViewAsType(source, R.id.tv_face_score, "field 'tv_face_score'", TextView.class);
    target.tvLoveDou = Utils.findRequiredViewAsType(source, R.id.tv_love_dou, "field 'tvLoveDou'", TextView.class);
    target.tvTaskScore = Utils.findRequiredViewAsType(source, R.id.tv_task_score, "field 'tvTaskScore'", TextView.class);
    // From here on each view is click-only. The fragment has no field for it, and outside the view
    // tree the only reference is the binding's own field, used by unbind. The fragment sees these
    // views only as onViewClick's argument.
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClick'");
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_foot_print, "method 'onViewClick'");
    llMineFootPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yue_she, "method 'onViewClick'");
    llYueSheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_help, "method 'onViewClick'");
    llMineHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_info, "method 'onViewClick'");
    llMineInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_setting, "method 'onViewClick'");
    llMineSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // tv_task only takes clicks. The task texts, tvTaskTitle and tvTaskScore, are separate views
    // bound above.
    view = Utils.findRequiredView(source, R.id.tv_task, "method 'onViewClick'");
    tvTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_points, "method 'onViewClick'");
    llMinePointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_album, "method 'onViewClick'");
    llMineAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_topic, "method 'onViewClick'");
    llMineTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_love_beans, "method 'onViewClick'");
    llMineLoveBeansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_auth, "method 'onViewClick'");
    llMineAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mine_logout, "method 'onViewClick'");
    btnMineLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_love_dou, "method 'onViewClick'");
    llLoveDouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_follows_layout, "method 'onViewClick'");
    mineFollowsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_fans_layout, "method 'onViewClick'");
    mineFansLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onViewClick'");
    tvKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tuodan_us, "method 'onViewClick'");
    llTuodanUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vip, "method 'onViewClick'");
    rlVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exposure, "method 'onViewClick'");
    llExposureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_see_you, "method 'onViewClick'");
    rlSeeYouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_find_me, "method 'onViewClick'");
    ivFindMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // This is the last of the 43 lookups, and they run in this fixed order. If a later id is
    // missing, the constructor throws after earlier fields are set and earlier listeners attached,
    // and no binding object is returned that could undo them.
    view = Utils.findRequiredView(source, R.id.iv_go_center, "method 'onViewClick'");
    ivGoCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Runs at most once per binding. Afterwards each of the 20 bound fragment fields is null, so
   * fragment code must not use them until a new binding is made.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the 20 fields are nulled here. The fragment has nothing to clear for the 23 click-only
    // views, whose references live in this binding.
    target.mIvAuthType = null;
    target.mIvAvatar = null;
    target.mTvNickName = null;
    target.mTvFollows = null;
    target.mTvFans = null;
    target.imagesCountTV = null;
    target.ivDelete = null;
    target.layoutHead = null;
    target.layout_helpyue = null;
    target.layout_contacthousekeep = null;
    target.tv_visit_num = null;
    target.progressBar = null;
    target.tvShowProgressSum = null;
    target.tvTaskTitle = null;
    target.tv_mine_bianhao = null;
    target.tv_visit = null;
    target.BtnReward = null;
    target.tv_face_score = null;
    target.tvLoveDou = null;
    target.tvTaskScore = null;

    // Listeners come off in field declaration order rather than binding order; each step is
    // independent, so the order does not matter. Removing them stops the views from calling back
    // into a fragment whose fields are already null.
    roundUserAvatarView.setOnClickListener(null);
    // For the six shared views, this nulls only the binding's reference; the fragment's own field
    // was already cleared above.
    roundUserAvatarView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    llMineFootPrintView.setOnClickListener(null);
    llMineFootPrintView = null;
    llYueSheView.setOnClickListener(null);
    llYueSheView = null;
    llMineHelpView.setOnClickListener(null);
    llMineHelpView = null;
    llMineInfoView.setOnClickListener(null);
    llMineInfoView = null;
    llMineSettingView.setOnClickListener(null);
    llMineSettingView = null;
    tvTaskView.setOnClickListener(null);
    tvTaskView = null;
    llMinePointsView.setOnClickListener(null);
    llMinePointsView = null;
    llMineAlbumView.setOnClickListener(null);
    llMineAlbumView = null;
    llMineTopicView.setOnClickListener(null);
    llMineTopicView = null;
    llMineLoveBeansView.setOnClickListener(null);
    llMineLoveBeansView = null;
    llMineAuthView.setOnClickListener(null);
    llMineAuthView = null;
    layoutContacthousekeepView.setOnClickListener(null);
    layoutContacthousekeepView = null;
    tvMineBianhaoView.setOnClickListener(null);
    tvMineBianhaoView = null;
    btnMineLogoutView.setOnClickListener(null);
    btnMineLogoutView = null;
    llLoveDouView.setOnClickListener(null);
    llLoveDouView = null;
    mineFollowsLayoutView.setOnClickListener(null);
    mineFollowsLayoutView = null;
    mineFansLayoutView.setOnClickListener(null);
    mineFansLayoutView = null;
    layoutHelpyueView.setOnClickListener(null);
    layoutHelpyueView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvKefuView.setOnClickListener(null);
    tvKefuView = null;
    llTuodanUsView.setOnClickListener(null);
    llTuodanUsView = null;
    rlVipView.setOnClickListener(null);
    rlVipView = null;
    llExposureView.setOnClickListener(null);
    llExposureView = null;
    rlSeeYouView.setOnClickListener(null);
    rlSeeYouView = null;
    ivFindMeView.setOnClickListener(null);
    ivFindMeView = null;
    // btnRewardView is the same view as the BtnReward field cleared above.
    btnRewardView.setOnClickListener(null);
    btnRewardView = null;
    ivGoCenterView.setOnClickListener(null);
    // A new clickable view needs three matching steps: a field in this binding, a listener in the
    // constructor and a removal here. Without the removal, the view keeps calling onViewClick
    // after unbind.
    ivGoCenterView = null;
  }
}
