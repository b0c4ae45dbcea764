/*
 * ButterKnife binding for AnswerPigeonMsgActivity: six views are found by id in the root and cast
 * to their declared types. They stay in the activity's fields until a single unbind sets them to
 * null.
 */
package com.quavivan.zhi.ui.activity.pigeon_msg;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

/**
 * Fills AnswerPigeonMsgActivity's 6 @BindView fields. unbind() clears them again.
 */
public class AnswerPigeonMsgActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, which makes a second unbind throw.
   */
  private AnswerPigeonMsgActivity target;

  @UiThread
  public AnswerPigeonMsgActivity_ViewBinding(AnswerPigeonMsgActivity target) {
    // The decor view as root covers the whole window, so this must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerPigeonMsgActivity_ViewBinding(AnswerPigeonMsgActivity target, View source) {
    this.target = target;

    // editText is filled from the et_content id. A missing id or a wrong type throws with this
    // field named.
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'editText'", EditText.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_pub = Utils.findRequiredViewAsType(source, R.id.tv_pub, "field 'tv_pub'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // View.class accepts any view type, so only the presence of state_bar is checked.
    target.state_bar = Utils.findRequiredViewAsType(source, R.id.state_bar, "field 'state_bar'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerPigeonMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.tv_question = null;
    target.tv_date = null;
    target.tv_pub = null;
    target.iv_back = null;
    // Only fields are cleared, since no listeners were set.
    target.state_bar = null;
  }
}
