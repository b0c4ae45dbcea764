/*
 * Binds PigeonMsgActivity's five view fields to their layout ids and clears them again. The
 * one-argument constructor looks the views up under the activity window's decor view. unbind may
 * run once; a second call throws IllegalStateException because target is already null.
 */
package com.quavivan.zhi.ui.activity.pigeon_msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class PigeonMsgActivity_ViewBinding implements Unbinder {
  private PigeonMsgActivity target;

  public PigeonMsgActivity_ViewBinding(PigeonMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PigeonMsgActivity_ViewBinding(PigeonMsgActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the source view or, for the typed
    // ones, the view has the wrong class.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.state_bar = Utils.findRequiredView(source, R.id.state_bar, "field 'state_bar'");
    target.tv_ask = Utils.findRequiredViewAsType(source, R.id.tv_ask, "field 'tv_ask'", TextView.class);
    target.tv_get_question = Utils.findRequiredViewAsType(source, R.id.tv_get_question, "field 'tv_get_question'", TextView.class);
    target.tv_my_ask_list = Utils.findRequiredViewAsType(source, R.id.tv_my_ask_list, "field 'tv_my_ask_list'", TextView.class);
  }

  @Override
  public void unbind() {
    PigeonMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated unbind hits the check above
    // instead of clearing again.
    this.target = null;

    target.iv_back = null;
    target.state_bar = null;
    target.tv_ask = null;
    target.tv_get_question = null;
    target.tv_my_ask_list = null;
  }
}
