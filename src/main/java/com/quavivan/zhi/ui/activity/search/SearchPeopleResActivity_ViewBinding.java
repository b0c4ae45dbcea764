/*
 * Butter Knife binding that finds the activity's views in the layout, stores them in its fields,
 * and routes clicks on four views to viewClick through debouncing listeners. The one-argument
 * constructor binds against the window's decor view. unbind must be called at most once: it nulls
 * every field, detaches the four listeners, and throws IllegalStateException if called again.
 */
package com.quavivan.zhi.ui.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class SearchPeopleResActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private SearchPeopleResActivity target;

  /**
   * The four click sources are kept so unbind can detach their listeners.
   */
  private View view7f090809;

  private View view7f0902f5;

  private View view7f090805;

  private View view7f0900c6;

  public SearchPeopleResActivity_ViewBinding(SearchPeopleResActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchPeopleResActivity_ViewBinding(final SearchPeopleResActivity target, View source) {
    this.target = target;

    View view;
    target.searchET = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchET'", EditText.class);
    // The filter view is both a field and a click source, so it is found once, cast for the field,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_search_filter, "field 'filterBtn' and method 'viewClick'");
    target.filterBtn = Utils.castView(view, R.id.tv_search_filter, "field 'filterBtn'", TextView.class);
    view7f090809 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_view, "field 'drawerLayout'", DrawerLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.result_rcv, "field 'mRecyclerView'", RecyclerView.class);
    target.genderRG = Utils.findRequiredViewAsType(source, R.id.gender_group, "field 'genderRG'", RadioGroup.class);
    target.mTvWedding = Utils.findRequiredViewAsType(source, R.id.tv_search_wedding, "field 'mTvWedding'", TextView.class);
    target.mTvBirth = Utils.findRequiredViewAsType(source, R.id.tv_search_birth, "field 'mTvBirth'", TextView.class);
    target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_search_height, "field 'mTvHeight'", TextView.class);
    target.mTvLive = Utils.findRequiredViewAsType(source, R.id.tv_search_live, "field 'mTvLive'", TextView.class);
    target.mTvBirthPlace = Utils.findRequiredViewAsType(source, R.id.tv_search_birthPlace, "field 'mTvBirthPlace'", TextView.class);
    target.mTvCarHouse = Utils.findRequiredViewAsType(source, R.id.tv_search_carHouse, "field 'mTvCarHouse'", TextView.class);
    target.mTvFriendType = Utils.findRequiredViewAsType(source, R.id.tv_search_friendType, "field 'mTvFriendType'", TextView.class);
    // Back, keyword search and filter search are click sources only, with no field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    view7f0902f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'viewClick'");
    view7f090805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search_user, "method 'viewClick'");
    view7f0900c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchPeopleResActivity target = this.target;
    // A second unbind fails here rather than clearing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchET = null;
    target.filterBtn = null;
    target.drawerLayout = null;
    target.mRecyclerView = null;
    target.genderRG = null;
    target.mTvWedding = null;
    target.mTvBirth = null;
    target.mTvHeight = null;
    target.mTvLive = null;
    target.mTvBirthPlace = null;
    target.mTvCarHouse = null;
    target.mTvFriendType = null;

    // Detaching the listeners stops them from calling the released activity after unbind.
    view7f090809.setOnClickListener(null);
    view7f090809 = null;
    view7f0902f5.setOnClickListener(null);
    view7f0902f5 = null;
    view7f090805.setOnClickListener(null);
    view7f090805 = null;
    view7f0900c6.setOnClickListener(null);
    view7f0900c6 = null;
  }
}
