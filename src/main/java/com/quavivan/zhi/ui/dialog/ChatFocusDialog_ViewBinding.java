/*
 * Fills ChatFocusDialog's five view fields from the given root, or from the dialog window's decor
 * view, and routes clicks on the send and dismiss views to viewClick through debouncing listeners.
 * The send view is both a field and a click source, so it is found once and then cast into the
 * field. unbind clears all fields, removes both listeners and may run only once.
 */
package com.quavivan.zhi.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;
import com.quavivan.zhi.widget.RoundImageView;

public class ChatFocusDialog_ViewBinding implements Unbinder {
  private ChatFocusDialog target;

  private View view2131298084;

  private View view2131298339;

  public ChatFocusDialog_ViewBinding(ChatFocusDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatFocusDialog_ViewBinding(final ChatFocusDialog target, View source) {
    this.target = target;

    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_user_right, "field 'ivRight'", RoundImageView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_user_left, "field 'ivLeft'", RoundImageView.class);
    View view;
    // One lookup serves both the tvSend field and the click hookup, and castView checks that the
    // view really is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_send_msg, "field 'tvSend' and method 'viewClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send_msg, "field 'tvSend'", TextView.class);
    view2131298339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tvDes1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tvDes1'", TextView.class);
    target.ivLive = Utils.findRequiredViewAsType(source, R.id.iv_live, "field 'ivLive'", ImageView.class);
    // tv_dismiss has no field in the dialog. Its view is kept here only so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_dismiss, "method 'viewClick'");
    view2131298084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatFocusDialog target = this.target;
    // A cleared target means unbind already ran, so a repeat call fails instead of touching the
    // released dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRight = null;
    target.ivLeft = null;
    target.tvSend = null;
    target.tvDes1 = null;
    target.ivLive = null;

    view2131298339.setOnClickListener(null);
    view2131298339 = null;
    view2131298084.setOnClickListener(null);
    view2131298084 = null;
  }
}
