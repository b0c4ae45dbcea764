/*
 * Connects CommonTipDialog to its layout. Six views are looked up and stored as fields. The bottom
 * button is stored as a field and also takes clicks, and the close icon takes clicks only. Both
 * listeners call the same onViewClick, which tells the two apart by view id.
 */
package com.quavivan.zhi.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;
import com.quavivan.zhi.widget.RoundImageView;

/**
 * Fills CommonTipDialog's 7 @BindView fields and routes clicks on tv_bottom_button, iv_close to
 * onViewClick. unbind() clears them again.
 */
public class CommonTipDialog_ViewBinding implements Unbinder {
  private CommonTipDialog target;

  /**
   * The two clickable views are kept here only so unbind can remove their listeners.
   */
  private View tvBottomButtonView;

  private View ivCloseView;

  @UiThread
  public CommonTipDialog_ViewBinding(CommonTipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonTipDialog_ViewBinding(final CommonTipDialog target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvShortContent = Utils.findRequiredViewAsType(source, R.id.tv_short_content, "field 'tvShortContent'", TextView.class);
    target.tvLongContent = Utils.findRequiredViewAsType(source, R.id.tv_long_content, "field 'tvLongContent'", TextView.class);
    target.ivMainImage = Utils.findRequiredViewAsType(source, R.id.iv_main_image, "field 'ivMainImage'", ImageView.class);
    // tv_bottom_button is found once and then cast because it serves both as the tvBottomButton
    // field and as a click source; a view of another type fails in castView.
    view = Utils.findRequiredView(source, R.id.tv_bottom_button, "field 'tvBottomButton' and method 'onViewClick'");
    target.tvBottomButton = Utils.castView(view, R.id.tv_bottom_button, "field 'tvBottomButton'", TextView.class);
    tvBottomButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // iv_close has no field on the dialog and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
    ivCloseView = view;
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
    CommonTipDialog target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvTitle = null;
    target.tvNickName = null;
    target.tvShortContent = null;
    target.tvLongContent = null;
    target.ivMainImage = null;
    target.tvBottomButton = null;

    // Detaching the listeners drops their hold on the dialog.
    tvBottomButtonView.setOnClickListener(null);
    tvBottomButtonView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
