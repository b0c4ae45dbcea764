/*
 * ButterKnife binding that stores the title and content inputs on PutQuestionActivity and sends
 * clicks on the back and save views to its clickView. unbind clears the fields and listeners, and
 * it may run only once.
 */
package com.quavivan.zhi.ui.activity.pigeon_msg;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

/**
 * Fills PutQuestionActivity's 2 @BindView fields and routes clicks on iv_back, tv_save to
 * clickView. unbind() clears them again.
 */
public class PutQuestionActivity_ViewBinding implements Unbinder {
  private PutQuestionActivity target;

  /**
   * Held only so unbind can detach the listener; no field on the target refers to this view.
   */
  private View ivBackView;

  private View tvSaveView;

  @UiThread
  public PutQuestionActivity_ViewBinding(PutQuestionActivity target) {
    // The decor view as root means the whole window is searched, after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutQuestionActivity_ViewBinding(final PutQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickView'");
    ivBackView = view;
    // Debounced: a tap that arrives before the main thread re-enables clicks is dropped, so a
    // quick double tap calls clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Both views share clickView, which must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'clickView'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PutQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etContent = null;

    // Listeners are removed before the references are dropped, so no click reaches the released
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
