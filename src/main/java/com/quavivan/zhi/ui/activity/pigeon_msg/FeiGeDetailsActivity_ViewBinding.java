/*
 * Connects FeiGeDetailsActivity's annotated fields and its click method to views in the layout.
 * The constructor finds each required view by id, checks its type and stores it on the activity.
 * It also wires the back and send views to clickView through debouncing listeners. unbind reverses
 * all of this and can run only once.
 */
package com.quavivan.zhi.ui.activity.pigeon_msg;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quavivan.zhi.R;

public class FeiGeDetailsActivity_ViewBinding implements Unbinder {
  private FeiGeDetailsActivity target;

  /**
   * Kept so unbind can remove the click listeners it installed.
   */
  private View ivBackView;

  private View tvSendView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public FeiGeDetailsActivity_ViewBinding(FeiGeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeiGeDetailsActivity_ViewBinding(final FeiGeDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has the
    // wrong type, so layout changes fail at bind time instead of at first use.
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'etContent'", EditText.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'bottomLayout'", RelativeLayout.class);
    ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'clickView'");
    // Butter Knife's debouncing listener filters out rapid repeat clicks before they reach
    // clickView, so a quick double tap on send is handled once.
    ivBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    tvSendView = Utils.findRequiredView(source, R.id.tv_send, "method 'clickView'");
    tvSendView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeiGeDetailsActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetails = null;
    target.mRecyclerView = null;
    target.tvQuestion = null;
    target.tvSum = null;
    target.smart = null;
    target.etContent = null;
    target.bottomLayout = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
