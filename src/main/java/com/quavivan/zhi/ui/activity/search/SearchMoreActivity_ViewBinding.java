/*
 * Connects SearchMoreActivity's layout to its fields and click handler. The constructor looks up
 * the search box, filter button, result list and refresh layout by id, stores them in the
 * activity, and gives four views click listeners that all call viewClick. Each listener is a
 * DebouncingOnClickListener, which drops repeated taps that come too quickly. unbind reverses
 * this, nulling the activity's fields and removing the listeners. It can run only once, since a
 * second call finds target null and throws.
 */
package com.quavivan.zhi.ui.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quavivan.zhi.R;

public class SearchMoreActivity_ViewBinding implements Unbinder {
  private SearchMoreActivity target;

  private View view7f090809;

  private View view7f090138;

  private View view7f0902f5;

  private View view7f090805;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity layout.
   */
  public SearchMoreActivity_ViewBinding(SearchMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchMoreActivity_ViewBinding(final SearchMoreActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with a message naming the field when the id is not in the layout.
    target.searchET = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchET'", EditText.class);
    // tv_search_filter is both stored in filterBtn and wired to viewClick, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.tv_search_filter, "field 'filterBtn' and method 'viewClick'");
    target.filterBtn = Utils.castView(view, R.id.tv_search_filter, "field 'filterBtn'", TextView.class);
    view7f090809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.result_rcv, "field 'mRecyclerView'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    // The remaining three views are kept only in this class so that unbind can detach their
    // listeners.
    view = Utils.findRequiredView(source, R.id.cons_out_data, "method 'viewClick'");
    view7f090138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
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
  }

  @Override
  public void unbind() {
    SearchMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchET = null;
    target.filterBtn = null;
    target.mRecyclerView = null;
    target.smart = null;

    // Listeners are removed before the references are dropped, so a view that outlives the
    // activity no longer calls into it.
    view7f090809.setOnClickListener(null);
    view7f090809 = null;
    view7f090138.setOnClickListener(null);
    view7f090138 = null;
    view7f0902f5.setOnClickListener(null);
    view7f0902f5 = null;
    view7f090805.setOnClickListener(null);
    view7f090805 = null;
  }
}
