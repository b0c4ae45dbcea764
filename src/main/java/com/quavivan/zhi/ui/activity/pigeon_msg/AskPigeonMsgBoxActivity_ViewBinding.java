/*
 * ButterKnife binding for AskPigeonMsgBoxActivity: et_content, iv_back, state_bar and tv_ask are
 * looked up in the root, cast and stored on the activity. unbind sets them to null, and it may run
 * only once.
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
 * Fills AskPigeonMsgBoxActivity's 4 @BindView fields. unbind() clears them again.
 */
public class AskPigeonMsgBoxActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The check on it rejects a repeat call with an IllegalStateException.
   */
  private AskPigeonMsgBoxActivity target;

  @UiThread
  public AskPigeonMsgBoxActivity_ViewBinding(AskPigeonMsgBoxActivity target) {
    // Looks up the ids in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskPigeonMsgBoxActivity_ViewBinding(AskPigeonMsgBoxActivity target, View source) {
    this.target = target;

    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Cast to View.class, so any view with that id passes.
    target.state_bar = Utils.findRequiredViewAsType(source, R.id.state_bar, "field 'state_bar'", View.class);
    target.tv_ask = Utils.findRequiredViewAsType(source, R.id.tv_ask, "field 'tv_ask'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskPigeonMsgBoxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.iv_back = null;
    target.state_bar = null;
    target.tv_ask = null;
  }
}
