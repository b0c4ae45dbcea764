/*
 * Binds UserInfoEditInfoActivity to its layout. Each required view is looked up under a root view,
 * typed views are stored in the activity's fields, clicks from twenty views go to the activity's
 * onViewClick, and clicks on the root itself go to onDemandViewClick. Every listener is a
 * DebouncingOnClickListener, so a quick second tap is dropped; ButterKnife keeps that debounce
 * flag static, shared by all such listeners. The private View fields hold each clickable view so
 * unbind can detach its listener later. Build one instance after the activity's content is set,
 * then call unbind exactly once.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class UserInfoEditInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled and whose handlers the listeners call; unbind sets it to
   * null, which also marks the binding as cleared.
   */
  private UserInfoEditInfoActivity target;

  /**
   * Views that got a click listener, kept only so unbind can remove each listener; where the
   * activity also has a field for the view, both refer to the same object.
   */
  private View wechatCodeView;
  private View btnSaveView;
  private View chouYanTypeView;
  private View nickNameLayout;
  private View sexLayout;
  private View birthdayLayout;
  private View weddingLayout;
  private View heightLayout;
  private View weightLayout;
  private View carHouseLayout;
  private View constellationLayout;
  private View livePlaceLayout;
  private View birthPlaceLayout;
  private View jobLayout;
  private View educationLayout;
  private View phoneLayout;
  private View incomeLayout;
  private View introductionLayout;
  private View friendTypeLayout;
  private View wxLayout;
  /**
   * Root view given to the constructor; it carries its own listener, so unbind needs it as well.
   */
  private View sourceView;

  /**
   * Searches the whole window through its decor view, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public UserInfoEditInfoActivity_ViewBinding(UserInfoEditInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException, naming the field or method from the description
   * string, when the id is absent under source or the view is not of the requested class. A layout
   * change that drops or retypes one of these ids therefore fails here at bind time.
   */
  public UserInfoEditInfoActivity_ViewBinding(final UserInfoEditInfoActivity target,
      View source) {
    this.target = target;

    // Reused for every clickable lookup; each result is copied into its private field before the
    // next lookup overwrites it.
    View view;
    // The wechat image is both a field and a click target, so it is found once, cast, stored and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_wechat_code, "field 'iv_wechat_code' and method 'onViewClick'");
    target.iv_wechat_code = Utils.castView(view, R.id.iv_wechat_code, "field 'iv_wechat_code'", ImageView.class);
    wechatCodeView = view;
    // All twenty listeners call the same onViewClick with the clicked view as the argument, so one
    // handler serves every click target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The text views from here to mTvPhone are stored for the activity's use, and none of them
    // gets a listener.
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_nickName, "field 'mTvNickName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'mTvSex'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_user_birthday, "field 'mTvBirthday'", TextView.class);
    target.mTvWedding = Utils.findRequiredViewAsType(source, R.id.tv_user_wedding, "field 'mTvWedding'", TextView.class);
    target.mTvFriendsType = Utils.findRequiredViewAsType(source, R.id.tv_user_friendsType, "field 'mTvFriendsType'", TextView.class);
    target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_user_height, "field 'mTvHeight'", TextView.class);
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_user_weight, "field 'mTvWeight'", TextView.class);
    target.mTvCarHouse = Utils.findRequiredViewAsType(source, R.id.tv_user_car_house, "field 'mTvCarHouse'", TextView.class);
    target.mTvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_user_constellation, "field 'mTvConstellation'", TextView.class);
    target.mTvLive = Utils.findRequiredViewAsType(source, R.id.tv_user_live, "field 'mTvLive'", TextView.class);
    target.mTvBirthPlace = Utils.findRequiredViewAsType(source, R.id.tv_user_birthplace, "field 'mTvBirthPlace'", TextView.class);
    target.mTvCareer = Utils.findRequiredViewAsType(source, R.id.tv_user_career, "field 'mTvCareer'", TextView.class);
    target.mTvEducation = Utils.findRequiredViewAsType(source, R.id.tv_user_education, "field 'mTvEducation'", TextView.class);
    target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_user_income, "field 'mTvIncome'", TextView.class);
    target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_user_introduction, "field 'mTvIntroduction'", TextView.class);
    target.mTvWxh = Utils.findRequiredViewAsType(source, R.id.tv_user_wx, "field 'mTvWxh'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvPhone'", TextView.class);
    // btn_save and tv_user_ChouYanType follow the same pattern as the wechat image: a typed field
    // plus an onViewClick listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnsave' and method 'onViewClick'");
    target.btnsave = Utils.castView(view, R.id.btn_save, "field 'btnsave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_ChouYanType, "field 'tvUserChouYan' and method 'onViewClick'");
    target.tvUserChouYan = Utils.castView(view, R.id.tv_user_ChouYanType, "field 'tvUserChouYan'", TextView.class);
    chouYanTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // From here on the rows are click targets only. No activity field refers to them, so the
    // private field is the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.ll_user_info_nickName, "method 'onViewClick'");
    nickNameLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info_sex, "method 'onViewClick'");
    sexLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info_birthday, "method 'onViewClick'");
    birthdayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info_wedding, "method 'onViewClick'");
    weddingLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info_height, "method 'onViewClick'");
    heightLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info_weight, "method 'onViewClick'");
    weightLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info_car_house, "method 'onViewClick'");
    carHouseLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info_constellation, "method 'onViewClick'");
    constellationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info_livePlace, "method 'onViewClick'");
    livePlaceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info_birthdayPlace, "method 'onViewClick'");
    birthPlaceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info_job, "method 'onViewClick'");
    jobLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info_education, "method 'onViewClick'");
    educationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info_phone, "method 'onViewClick'");
    phoneLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info_income, "method 'onViewClick'");
    incomeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info_introduction, "method 'onViewClick'");
    introductionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info_friendType, "method 'onViewClick'");
    friendTypeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info_wx, "method 'onViewClick'");
    wxLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The root itself is clickable and goes to the separate onDemandViewClick. A tap on a child
    // that has its own listener is consumed by that child and does not reach the root.
    sourceView = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDemandViewClick(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields first and then detaches each listener. Every listener
   * captured target, so removing them stops the views from keeping the activity reachable.
   */
  @Override
  public void unbind() {
    UserInfoEditInfoActivity target = this.target;
    // A second call finds target already null and throws, so double unbinding is reported instead
    // of silently repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the guard above holds even if a later line throws.
    this.target = null;

    target.iv_wechat_code = null;
    target.mTvNickName = null;
    target.mTvSex = null;
    target.mTvBirthday = null;
    target.mTvWedding = null;
    target.mTvFriendsType = null;
    target.mTvHeight = null;
    target.mTvWeight = null;
    target.mTvCarHouse = null;
    target.mTvConstellation = null;
    target.mTvLive = null;
    target.mTvBirthPlace = null;
    target.mTvCareer = null;
    target.mTvEducation = null;
    target.mTvIncome = null;
    target.mTvIntroduction = null;
    target.mTvWxh = null;
    target.mTvPhone = null;
    target.btnsave = null;
    target.tvUserChouYan = null;

    // Each pair drops the listener that captured the activity and then the reference to the view;
    // the order of the pairs does not matter.
    wechatCodeView.setOnClickListener(null);
    wechatCodeView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    chouYanTypeView.setOnClickListener(null);
    chouYanTypeView = null;
    nickNameLayout.setOnClickListener(null);
    nickNameLayout = null;
    sexLayout.setOnClickListener(null);
    sexLayout = null;
    birthdayLayout.setOnClickListener(null);
    birthdayLayout = null;
    weddingLayout.setOnClickListener(null);
    weddingLayout = null;
    heightLayout.setOnClickListener(null);
    heightLayout = null;
    weightLayout.setOnClickListener(null);
    weightLayout = null;
    carHouseLayout.setOnClickListener(null);
    carHouseLayout = null;
    constellationLayout.setOnClickListener(null);
    constellationLayout = null;
    livePlaceLayout.setOnClickListener(null);
    livePlaceLayout = null;
    birthPlaceLayout.setOnClickListener(null);
    birthPlaceLayout = null;
    jobLayout.setOnClickListener(null);
    jobLayout = null;
    educationLayout.setOnClickListener(null);
    educationLayout = null;
    phoneLayout.setOnClickListener(null);
    phoneLayout = null;
    incomeLayout.setOnClickListener(null);
    incomeLayout = null;
    introductionLayout.setOnClickListener(null);
    introductionLayout = null;
    friendTypeLayout.setOnClickListener(null);
    friendTypeLayout = null;
    wxLayout.setOnClickListener(null);
    wxLayout = null;
    // The root's onDemandViewClick listener also captures the activity, so it is removed like the
    // others.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
