/*
 * Binds ChatActivity's view fields to views found under a source view, and sends clicks on four
 * buttons to the activity's clickView method. Each id is looked up with the ButterKnife helpers,
 * which throw if a required view is absent or has the wrong type. All four listeners forward the
 * clicked view, so clickView must tell the buttons apart by id. unbind undoes the work once: it
 * clears the fields, detaches the listeners and leaves the binding unusable.
 */
package com.quavivan.zhi.chat.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;
import com.quavivan.zhi.chat.widget.keyboard.XhsEmoticonsKeyBoard;
import com.quavivan.zhi.view.DropDownListView;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so a null target means the bindings were already
   * released.
   */
  private ChatActivity target;

  /**
   * These four views are kept only so unbind can detach their listeners; btn_yueta and
   * btn_get_wechat_code have no field on the activity, so these are the only references to them.
   */
  private View btnFocusView;

  private View btnChangeWxView;

  private View btnYuetaView;

  private View btnGetWechatCodeView;

  public ChatActivity_ViewBinding(ChatActivity target) {
    // Searches the whole window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    target.lvChat = Utils.findRequiredViewAsType(source, R.id.lv_chat, "field 'lvChat'", DropDownListView.class);
    target.ekBar = Utils.findRequiredViewAsType(source, R.id.ek_bar, "field 'ekBar'", XhsEmoticonsKeyBoard.class);
    target.focusTV = Utils.findRequiredViewAsType(source, R.id.tv_chat_focus, "field 'focusTV'", TextView.class);
    target.chatTopLayout = Utils.findRequiredViewAsType(source, R.id.chat_top_layout, "field 'chatTopLayout'", LinearLayout.class);
    // The view is fetched once, untyped, so the same instance serves as the typed focusBtn field
    // and as the listener holder; the description string only appears in the exception if the id
    // is missing.
    View view = Utils.findRequiredView(source, R.id.btn_focus, "field 'focusBtn' and method 'clickView'");
    target.focusBtn = Utils.castView(view, R.id.btn_focus, "field 'focusBtn'", LinearLayout.class);
    btnFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_wx, "field 'mLlBtnChangeWX' and method 'clickView'");
    target.mLlBtnChangeWX = Utils.castView(view, R.id.btn_change_wx, "field 'mLlBtnChangeWX'", LinearLayout.class);
    btnChangeWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mTvSwapWX = Utils.findRequiredViewAsType(source, R.id.tv_swap_wx, "field 'mTvSwapWX'", TextView.class);
    // btn_yueta gets a click handler but no field on the activity.
    view = Utils.findRequiredView(source, R.id.btn_yueta, "method 'clickView'");
    btnYuetaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_wechat_code, "method 'clickView'");
    btnGetWechatCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvChat = null;
    target.ekBar = null;
    target.focusTV = null;
    target.chatTopLayout = null;
    target.focusBtn = null;
    target.mLlBtnChangeWX = null;
    target.mTvSwapWX = null;

    // Each anonymous listener captures target, so removing them stops the views from keeping the
    // activity reachable after unbind.
    btnFocusView.setOnClickListener(null);
    btnFocusView = null;
    btnChangeWxView.setOnClickListener(null);
    btnChangeWxView = null;
    btnYuetaView.setOnClickListener(null);
    btnYuetaView = null;
    btnGetWechatCodeView.setOnClickListener(null);
    btnGetWechatCodeView = null;
  }
}
