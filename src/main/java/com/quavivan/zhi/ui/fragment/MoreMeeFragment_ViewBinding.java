/*
 * Wires seven views in MoreMeeFragment's layout to the fragment's onViewClick through debounced
 * click listeners and removes those listeners in unbind. None of the fragment's fields are set;
 * the views are kept only in this class's private fields so they can be unhooked. Every lookup is
 * required, so a layout lacking any of the seven ids throws in the constructor. unbind must follow
 * the constructor once; a second call throws because target is already null.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class MoreMeeFragment_ViewBinding implements Unbinder {
  private MoreMeeFragment target;

  /**
   * Held only so unbind can detach the listener; the fragment has no reference to these views.
   */
  private View tvEditInfoView;

  private View tvPipeiView;

  private View tvMineLikeView;

  private View tvWhoLikeView;

  private View tvSearchView;

  private View tvHeightSearchView;

  private View tvGoGuangchangView;

  @UiThread
  public MoreMeeFragment_ViewBinding(final MoreMeeFragment target, View source) {
    this.target = target;

    View view;
    // The description names the method rather than a field, because the view is used only as a
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_edit_info, "method 'onViewClick'");
    tvEditInfoView = view;
    // The listener captures the final constructor parameter, not the field, so clearing the field
    // in unbind does not stop it; only removing the listener does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pipei, "method 'onViewClick'");
    tvPipeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_like, "method 'onViewClick'");
    tvMineLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_who_like, "method 'onViewClick'");
    tvWhoLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_height_search, "method 'onViewClick'");
    tvHeightSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_guangchang, "method 'onViewClick'");
    tvGoGuangchangView = view;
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
    // Clearing the field first makes this check stop a repeated unbind before any listener code
    // runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener holds the fragment, so removing them keeps the views from referencing it after
    // unbind.
    tvEditInfoView.setOnClickListener(null);
    tvEditInfoView = null;
    tvPipeiView.setOnClickListener(null);
    tvPipeiView = null;
    tvMineLikeView.setOnClickListener(null);
    tvMineLikeView = null;
    tvWhoLikeView.setOnClickListener(null);
    tvWhoLikeView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvHeightSearchView.setOnClickListener(null);
    tvHeightSearchView = null;
    tvGoGuangchangView.setOnClickListener(null);
    tvGoGuangchangView = null;
  }
}
