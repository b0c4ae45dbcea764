/*
 * Binds the about-me edit screen's title, content field, upload grid, tips text and save button
 * into the activity. Each view is looked up by id under one root view, and unbind later nulls
 * them. Build it once the layout is in place, and call unbind once when the activity is torn down.
 * No listeners are attached, so there is nothing else to undo.
 */
package com.quavivan.zhi.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;
import com.quavivan.zhi.view.business.UploadImageGridView;

/**
 * Fills EditAboutMeActivity's 5 @BindView fields. unbind() clears them again.
 */
public class EditAboutMeActivity_ViewBinding implements Unbinder {
  private EditAboutMeActivity target;

  @UiThread
  public EditAboutMeActivity_ViewBinding(EditAboutMeActivity target) {
    // The decor view is the window's root, so every id below is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAboutMeActivity_ViewBinding(EditAboutMeActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mUigUploadView = Utils.findRequiredViewAsType(source, R.id.uig_upload_view, "field 'mUigUploadView'", UploadImageGridView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAboutMeActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtContent = null;
    target.mUigUploadView = null;
    target.mTvTips = null;
    target.mBtnSave = null;
  }
}
