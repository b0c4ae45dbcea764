/*
 * Wires PublishDialog's three clickable views, found by id in the source view, to clickEvent
 * through debouncing listeners. Each view is kept so unbind can remove its listener. No dialog
 * fields are set, so unbind only detaches the listeners and drops the references.
 */
package com.quavivan.zhi.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class PublishDialog_ViewBinding implements Unbinder {
  private PublishDialog target;

  private View closeView;

  private View diaryView;

  private View topicView;

  public PublishDialog_ViewBinding(PublishDialog target) {
    // The decor view is a usable source only after the dialog's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public PublishDialog_ViewBinding(final PublishDialog target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView throws, and its message names clickEvent.
    view = Utils.findRequiredView(source, R.id.dialog_close, "method 'clickEvent'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_diary, "method 'clickEvent'");
    diaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_topic, "method 'clickEvent'");
    topicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // No local copy of target is taken because there are no dialog fields to clear; a repeated
    // call still throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    diaryView.setOnClickListener(null);
    diaryView = null;
    topicView.setOnClickListener(null);
    topicView = null;
  }
}
