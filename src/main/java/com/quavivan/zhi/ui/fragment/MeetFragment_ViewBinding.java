/*
 * Binds MeetFragment's layout: seven views are looked up and stored in the fragment's fields, and
 * six views get click listeners that forward to the fragment's onViewClick. The constructor finds
 * every view under source by resource id and throws if a required id is missing or the view is of
 * the wrong class. The six clickable views are also kept in private fields so that unbind can
 * detach their listeners. unbind clears both the fragment's fields and the listeners, and it works
 * only once, because it nulls target before doing anything else.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;
import com.quavivan.zhi.view.cardslide.CardSlidePanel;

public class MeetFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bindings are live; unbind sets it to null, and a second unbind call
   * throws.
   */
  private MeetFragment target;

  /**
   * These references exist only so unbind can remove the click listeners; the fragment itself has
   * no fields for five of these views.
   */
  private View layoutUserguideBtnView;

  private View btnUnlikeView;

  private View btnLikeView;

  private View btnContinueView;

  private View inputLayoutView;

  private View btnToCompleteView;

  @UiThread
  public MeetFragment_ViewBinding(final MeetFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not an instance of the
    // given class; the quoted text names the field in that error message.
    target.cardSlidePanel = Utils.findRequiredViewAsType(source, R.id.card_slide_panel, "field 'cardSlidePanel'", CardSlidePanel.class);
    target.matchSuccessfulLayout = Utils.findRequiredViewAsType(source, R.id.match_successful_layout, "field 'matchSuccessfulLayout'", ConstraintLayout.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", RelativeLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_page, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.completeInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_complete_info, "field 'completeInfoLayout'", LinearLayout.class);
    target.errorMsgTV = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'errorMsgTV'", TextView.class);
    target.layout_userguide = Utils.findRequiredViewAsType(source, R.id.layout_userguide, "field 'layout_userguide'", RelativeLayout.class);
    View view;
    // This view is both a field and a click target, so it is found untyped once, cast for the
    // field, and that same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.layout_userguide_btn, "field 'layout_userguide_btn' and method 'onViewClick'");
    target.layout_userguide_btn = Utils.castView(view, R.id.layout_userguide_btn, "field 'layout_userguide_btn'", TextView.class);
    layoutUserguideBtnView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled on the main thread, so a quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The remaining five views only forward clicks; they are never cast, and the fragment does not
    // store them.
    view = Utils.findRequiredView(source, R.id.btn_unlike, "method 'onViewClick'");
    btnUnlikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_like, "method 'onViewClick'");
    btnLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onViewClick'");
    btnContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_layout, "method 'onViewClick'");
    inputLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_complete, "method 'onViewClick'");
    btnToCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetFragment target = this.target;
    // Reading target into a local first means this check doubles as the guard against a repeated
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view hierarchy is gone.
    target.cardSlidePanel = null;
    target.matchSuccessfulLayout = null;
    target.btnLayout = null;
    target.mSwipeRefreshLayout = null;
    target.completeInfoLayout = null;
    target.errorMsgTV = null;
    target.layout_userguide = null;
    target.layout_userguide_btn = null;

    // Each anonymous listener holds the fragment, so removing them breaks the reference from the
    // views back to the fragment.
    layoutUserguideBtnView.setOnClickListener(null);
    layoutUserguideBtnView = null;
    btnUnlikeView.setOnClickListener(null);
    btnUnlikeView = null;
    btnLikeView.setOnClickListener(null);
    btnLikeView = null;
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    inputLayoutView.setOnClickListener(null);
    inputLayoutView = null;
    btnToCompleteView.setOnClickListener(null);
    btnToCompleteView = null;
  }
}
