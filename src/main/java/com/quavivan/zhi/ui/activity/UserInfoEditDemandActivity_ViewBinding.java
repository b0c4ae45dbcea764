/*
 * Wires the edit screen's views for ButterKnife: the constructor looks up nine TextView fields by
 * id and attaches debounced click listeners to ten views, sending the save button to onViewClick
 * and the nine requirement rows to onDemandViewClick. The clickable views are kept in fields so
 * unbind can detach their listeners before clearing the target's view fields. unbind may run only
 * once per binding.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class UserInfoEditDemandActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private UserInfoEditDemandActivity target;

  /**
   * Each of these fields keeps one view that received a click listener, solely so unbind can
   * remove that listener later.
   */
  private View view2131296452;

  private View view2131297412;

  private View view2131297426;

  private View view2131297419;

  private View view2131297422;

  private View view2131297421;

  private View view2131297413;

  private View view2131297411;

  private View view2131297436;

  private View view2131297424;

  public UserInfoEditDemandActivity_ViewBinding(UserInfoEditDemandActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoEditDemandActivity_ViewBinding(final UserInfoEditDemandActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing from the layout or the
    // view is not a TextView, so the layout and the annotated fields must stay in step.
    target.mTvFriendHope = Utils.findRequiredViewAsType(source, R.id.tv_user_friend_hope, "field 'mTvFriendHope'", TextView.class);
    target.mTvAgeDemand = Utils.findRequiredViewAsType(source, R.id.tv_user_age_demand, "field 'mTvAgeDemand'", TextView.class);
    target.mTvHeightDemand = Utils.findRequiredViewAsType(source, R.id.tv_user_height_demand, "field 'mTvHeightDemand'", TextView.class);
    target.mTvAreaDemand = Utils.findRequiredViewAsType(source, R.id.tv_user_area_demand, "field 'mTvAreaDemand'", TextView.class);
    target.mTvIncomeDemand = Utils.findRequiredViewAsType(source, R.id.tv_user_income_demand, "field 'mTvIncomeDemand'", TextView.class);
    target.mTvEducationDemand = Utils.findRequiredViewAsType(source, R.id.tv_user_education_demand, "field 'mTvEducationDemand'", TextView.class);
    target.mTvFriendTypeDemand = Utils.findRequiredViewAsType(source, R.id.tv_user_friendType_demand, "field 'mTvFriendTypeDemand'", TextView.class);
    target.mTvWeddingDemand = Utils.findRequiredViewAsType(source, R.id.tv_user_wedding_demand, "field 'mTvWeddingDemand'", TextView.class);
    target.mTvCarHouseDemand = Utils.findRequiredViewAsType(source, R.id.tv_user_car_house_demand, "field 'mTvCarHouseDemand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClick'");
    view2131296452 = view;
    // DebouncingOnClickListener suppresses further clicks on bound views until the main thread has
    // handled the current one, so a fast double tap on save reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // All nine row listeners forward to onDemandViewClick, which tells the rows apart by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.ll_user_info_age_demand, "method 'onDemandViewClick'");
    view2131297412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDemandViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info_height_demand, "method 'onDemandViewClick'");
    view2131297424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDemandViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info_area_demand, "method 'onDemandViewClick'");
    view2131297413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDemandViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info_income_demand, "method 'onDemandViewClick'");
    view2131297426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDemandViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info_education_demand, "method 'onDemandViewClick'");
    view2131297419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDemandViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info_friendType_demand, "method 'onDemandViewClick'");
    view2131297421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDemandViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info_wedding_demand, "method 'onDemandViewClick'");
    view2131297436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDemandViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info_CarHouse_demand, "method 'onDemandViewClick'");
    view2131297411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDemandViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info_friend_hope, "method 'onDemandViewClick'");
    view2131297422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDemandViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoEditDemandActivity target = this.target;
    // target is nulled just below, so a repeated unbind throws here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.mTvFriendHope = null;
    target.mTvAgeDemand = null;
    target.mTvHeightDemand = null;
    target.mTvAreaDemand = null;
    target.mTvIncomeDemand = null;
    target.mTvEducationDemand = null;
    target.mTvFriendTypeDemand = null;
    target.mTvWeddingDemand = null;
    target.mTvCarHouseDemand = null;

    // Removing each listener means the views no longer hold the listener objects, which reference
    // the activity.
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131297412.setOnClickListener(null);
    view2131297412 = null;
    view2131297426.setOnClickListener(null);
    view2131297426 = null;
    view2131297419.setOnClickListener(null);
    view2131297419 = null;
    view2131297422.setOnClickListener(null);
    view2131297422 = null;
    view2131297421.setOnClickListener(null);
    view2131297421 = null;
    view2131297413.setOnClickListener(null);
    view2131297413 = null;
    view2131297411.setOnClickListener(null);
    view2131297411 = null;
    view2131297436.setOnClickListener(null);
    view2131297436 = null;
    view2131297424.setOnClickListener(null);
    view2131297424 = null;
  }
}
