/*
 * Binds the views of a SearchActivity to its fields and routes clicks on fifteen views to the
 * activity's clickEvent method, using ButterKnife's lookup helpers against one root view. Each
 * required lookup throws if the id is absent from the root or the view has the wrong type, so the
 * layout and the activity's fields must match. Every view that gets a listener is also kept in a
 * private field of this class. That lets unbind detach the listeners and null the activity's
 * fields. unbind may run only once per binding.
 */
package com.quavivan.zhi.ui.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quavivan.zhi.R;
import com.quavivan.zhi.widget.FlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to detect a second call.
   */
  private SearchActivity target;

  /**
   * Each of these fields holds a view whose click listener was set in the constructor, so unbind
   * can later remove that listener. The names are used as they stand.
   */
  private View view7f0904fc;

  private View view7f0904f7;

  private View view7f09038f;

  private View view7f09080c;

  private View view7f090813;

  private View view7f09080d;

  private View view7f09080e;

  private View view7f09080f;

  private View view7f090810;

  private View view7f090811;

  private View view7f090812;

  private View view7f090809;

  private View view7f0902f5;

  private View view7f090805;

  private View view7f090725;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Lookups search the whole window hierarchy from the decor view. This constructor therefore
    // only works after the activity has set its content view; otherwise the first required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom. If one fails, the exception leaves the fields assigned before it
   * already set on the target and no later ones.
   */
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description appears only in the exception message when the view is missing or has
    // the wrong type.
    target.searchET = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchET'", EditText.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_view, "field 'drawerLayout'", DrawerLayout.class);
    target.userRecyclerView = Utils.findRequiredViewAsType(source, R.id.users_rcv, "field 'userRecyclerView'", RecyclerView.class);
    target.label1 = Utils.findRequiredViewAsType(source, R.id.label1, "field 'label1'", TextView.class);
    target.topicRecyclerView = Utils.findRequiredViewAsType(source, R.id.topic_rcv, "field 'topicRecyclerView'", RecyclerView.class);
    // For views that are both a field and a click target, the view is found untyped first, then
    // cast. The same instance is stored in the target field, in this class's field and gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.more_topic_btn, "field 'moreTopicBtn' and method 'clickEvent'");
    target.moreTopicBtn = Utils.castView(view, R.id.more_topic_btn, "field 'moreTopicBtn'", TextView.class);
    view7f0904fc = view;
    // Every listener here forwards the clicked view to the same clickEvent, so clickEvent has to
    // tell the sources apart, for example by view id. The debouncing base class swallows a repeat
    // click that arrives in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.label2 = Utils.findRequiredViewAsType(source, R.id.label2, "field 'label2'", TextView.class);
    target.diaryRecyclerView = Utils.findRequiredViewAsType(source, R.id.diary_rcv, "field 'diaryRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.more_diary_btn, "field 'moreDiaryBtn' and method 'clickEvent'");
    target.moreDiaryBtn = Utils.castView(view, R.id.more_diary_btn, "field 'moreDiaryBtn'", TextView.class);
    view7f0904f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.llSupport = Utils.findRequiredViewAsType(source, R.id.ll_search_support, "field 'llSupport'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search_delete, "field 'ivDelete' and method 'clickEvent'");
    target.ivDelete = Utils.castView(view, R.id.iv_search_delete, "field 'ivDelete'", ImageView.class);
    view7f09038f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.flCommon = Utils.findRequiredViewAsType(source, R.id.fl_search_common, "field 'flCommon'", FlowLayout.class);
    // The hot-search labels are bound in the order 1, 8, 2 to 7. Each lookup is independent, so
    // the order has no effect on the result.
    view = Utils.findRequiredView(source, R.id.tv_search_hot1, "field 'tvHot1' and method 'clickEvent'");
    target.tvHot1 = Utils.castView(view, R.id.tv_search_hot1, "field 'tvHot1'", TextView.class);
    view7f09080c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_hot8, "field 'tvHot8' and method 'clickEvent'");
    target.tvHot8 = Utils.castView(view, R.id.tv_search_hot8, "field 'tvHot8'", TextView.class);
    view7f090813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_hot2, "field 'tvHot2' and method 'clickEvent'");
    target.tvHot2 = Utils.castView(view, R.id.tv_search_hot2, "field 'tvHot2'", TextView.class);
    view7f09080d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_hot3, "field 'tvHot3' and method 'clickEvent'");
    target.tvHot3 = Utils.castView(view, R.id.tv_search_hot3, "field 'tvHot3'", TextView.class);
    view7f09080e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_hot4, "field 'tvHot4' and method 'clickEvent'");
    target.tvHot4 = Utils.castView(view, R.id.tv_search_hot4, "field 'tvHot4'", TextView.class);
    view7f09080f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_hot5, "field 'tvHot5' and method 'clickEvent'");
    target.tvHot5 = Utils.castView(view, R.id.tv_search_hot5, "field 'tvHot5'", TextView.class);
    view7f090810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_hot6, "field 'tvHot6' and method 'clickEvent'");
    target.tvHot6 = Utils.castView(view, R.id.tv_search_hot6, "field 'tvHot6'", TextView.class);
    view7f090811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_hot7, "field 'tvHot7' and method 'clickEvent'");
    target.tvHot7 = Utils.castView(view, R.id.tv_search_hot7, "field 'tvHot7'", TextView.class);
    view7f090812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.rvSupportUser = Utils.findRequiredViewAsType(source, R.id.rv_search_support, "field 'rvSupportUser'", RecyclerView.class);
    target.clSearchInfo = Utils.findRequiredViewAsType(source, R.id.cl_searched_info, "field 'clSearchInfo'", ConstraintLayout.class);
    target.con_his = Utils.findRequiredViewAsType(source, R.id.cons_his, "field 'con_his'", ConstraintLayout.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    // The view with id tv_search_filter lands in the field tvSearch. The view with id tv_search,
    // bound further down, is a different view and is only a click target.
    view = Utils.findRequiredView(source, R.id.tv_search_filter, "field 'tvSearch' and method 'clickEvent'");
    target.tvSearch = Utils.castView(view, R.id.tv_search_filter, "field 'tvSearch'", TextView.class);
    view7f090809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // iv_back, tv_search and tv_display_all have no field on the activity. They exist here only so
    // their clicks reach clickEvent and their listeners can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickEvent'");
    view7f0902f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'clickEvent'");
    view7f090805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_display_all, "method 'clickEvent'");
    view7f090725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any access to these fields in SearchActivity sees null, so code running
    // after unbind must not touch them.
    target.searchET = null;
    target.drawerLayout = null;
    target.userRecyclerView = null;
    target.label1 = null;
    target.topicRecyclerView = null;
    target.moreTopicBtn = null;
    target.label2 = null;
    target.diaryRecyclerView = null;
    target.moreDiaryBtn = null;
    target.llSupport = null;
    target.ivDelete = null;
    target.flCommon = null;
    target.tvHot1 = null;
    target.tvHot8 = null;
    target.tvHot2 = null;
    target.tvHot3 = null;
    target.tvHot4 = null;
    target.tvHot5 = null;
    target.tvHot6 = null;
    target.tvHot7 = null;
    target.rvSupportUser = null;
    target.clSearchInfo = null;
    target.con_his = null;
    target.smart = null;
    target.tvSearch = null;

    // The anonymous listeners capture the activity. Clearing them stops the views from keeping it
    // reachable, and nulling each field drops this binding's own reference.
    view7f0904fc.setOnClickListener(null);
    view7f0904fc = null;
    view7f0904f7.setOnClickListener(null);
    view7f0904f7 = null;
    view7f09038f.setOnClickListener(null);
    view7f09038f = null;
    view7f09080c.setOnClickListener(null);
    view7f09080c = null;
    view7f090813.setOnClickListener(null);
    view7f090813 = null;
    view7f09080d.setOnClickListener(null);
    view7f09080d = null;
    view7f09080e.setOnClickListener(null);
    view7f09080e = null;
    view7f09080f.setOnClickListener(null);
    view7f09080f = null;
    view7f090810.setOnClickListener(null);
    view7f090810 = null;
    view7f090811.setOnClickListener(null);
    view7f090811 = null;
    view7f090812.setOnClickListener(null);
    view7f090812 = null;
    view7f090809.setOnClickListener(null);
    view7f090809 = null;
    view7f0902f5.setOnClickListener(null);
    view7f0902f5 = null;
    view7f090805.setOnClickListener(null);
    view7f090805 = null;
    view7f090725.setOnClickListener(null);
    view7f090725 = null;
  }
}
