/*
 * Connects the profile screen to its layout. It finds each required view in the given root and
 * assigns it to the activity's fields. It also attaches debouncing click listeners to eight
 * clickable views, all of which forward to onViewClick. unbind undoes both steps and may run only
 * once.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;
import com.quavivan.zhi.view.XImageView;

public class UserInfo1Activity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where it also serves as the sign that bindings are already gone.
   */
  private UserInfo1Activity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners; these are the row
   * containers, not the TextViews bound to fields.
   */
  private View viewAvatar;

  private View viewSex;

  private View viewBirthday;

  private View viewWedding;

  private View viewLive;

  private View viewBirthPlace;

  private View viewType;

  private View viewSubmit;

  public UserInfo1Activity_ViewBinding(UserInfo1Activity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfo1Activity_ViewBinding(final UserInfo1Activity target, View source) {
    this.target = target;

    View view;
    // Lookup fails with the quoted description when the id is missing or the view has the wrong
    // type.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvAvatar'", XImageView.class);
    target.mTvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'mTvUserId'", TextView.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEdtName'", EditText.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'mTvSex'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_user_birthday, "field 'mTvBirthday'", TextView.class);
    target.mTvWedding = Utils.findRequiredViewAsType(source, R.id.tv_user_wedding, "field 'mTvWedding'", TextView.class);
    target.mTvLive = Utils.findRequiredViewAsType(source, R.id.tv_user_live, "field 'mTvLive'", TextView.class);
    target.mTvBirthPlace = Utils.findRequiredViewAsType(source, R.id.tv_user_birthPlace, "field 'mTvBirthPlace'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'mTvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_user_avatar, "method 'onViewClick'");
    viewAvatar = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open two dialogs
    // or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_sex, "method 'onViewClick'");
    viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_birthday, "method 'onViewClick'");
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_wedding, "method 'onViewClick'");
    viewWedding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_live, "method 'onViewClick'");
    viewLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_birthPlace, "method 'onViewClick'");
    viewBirthPlace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_type, "method 'onViewClick'");
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The submit button shares the same handler; onViewClick tells it apart by its id.
    view = Utils.findRequiredView(source, R.id.btn_user1_submit, "method 'onViewClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfo1Activity target = this.target;
    // A second unbind throws instead of clearing things again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are nulled so the activity no longer holds its views.
    target.mIvAvatar = null;
    target.mTvUserId = null;
    target.mEdtName = null;
    target.mTvSex = null;
    target.mTvBirthday = null;
    target.mTvWedding = null;
    target.mTvLive = null;
    target.mTvBirthPlace = null;
    target.mTvType = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // to the activity.
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewWedding.setOnClickListener(null);
    viewWedding = null;
    viewLive.setOnClickListener(null);
    viewLive = null;
    viewBirthPlace.setOnClickListener(null);
    viewBirthPlace = null;
    viewType.setOnClickListener(null);
    viewType = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
