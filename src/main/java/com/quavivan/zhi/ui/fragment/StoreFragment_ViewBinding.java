/*
 * Connects StoreFragment to its layout. Each annotated view is found by id, cast to its field type
 * and assigned, and four views get click listeners that forward to onClickEvent. The clickable
 * views are kept in fields so that unbind can detach their listeners after it nulls the fragment's
 * view fields.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.quavivan.zhi.R;

public class StoreFragment_ViewBinding implements Unbinder {
  private StoreFragment target;

  /**
   * These views are kept only so that unbind can remove the click listeners set in the
   * constructor.
   */
  private View locationTvClick;
  private View signInLayoutClick;
  private View freeActivityLayoutClick;
  private View shoppingCartClick;

  public StoreFragment_ViewBinding(final StoreFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_page, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_rcv, "field 'mRecyclerView'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.tabGroup = Utils.findRequiredViewAsType(source, R.id.tab_group_layout, "field 'tabGroup'", RadioGroup.class);
    target.tabPlay = Utils.findRequiredViewAsType(source, R.id.tab_play, "field 'tabPlay'", RadioButton.class);
    // location_tv is both a field and a click target. It is found once as a plain View, then cast
    // for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.location_tv, "field 'locationTV' and method 'onClickEvent'");
    target.locationTV = Utils.castView(view, R.id.location_tv, "field 'locationTV'", TextView.class);
    locationTvClick = view;
    // DebouncingOnClickListener blocks further clicks on any debounced view until a posted reset
    // runs on the main thread, so a quick double tap reaches onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.searchET = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchET'", EditText.class);
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_result_rcv, "field 'searchRecyclerView'", RecyclerView.class);
    // This view and the next two are click targets only; the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.sign_in_layout, "method 'onClickEvent'");
    signInLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.free_activity_layout, "method 'onClickEvent'");
    freeActivityLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopping_cart, "method 'onClickEvent'");
    shoppingCartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreFragment target = this.target;
    // Nulling target first makes any later unbind call fail here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.banner = null;
    target.tabGroup = null;
    target.tabPlay = null;
    target.locationTV = null;
    target.searchET = null;
    target.searchRecyclerView = null;

    // The listeners are removed from the views themselves, so the views no longer hold the
    // fragment after unbind.
    locationTvClick.setOnClickListener(null);
    locationTvClick = null;
    signInLayoutClick.setOnClickListener(null);
    signInLayoutClick = null;
    freeActivityLayoutClick.setOnClickListener(null);
    freeActivityLayoutClick = null;
    shoppingCartClick.setOnClickListener(null);
    shoppingCartClick = null;
  }
}
