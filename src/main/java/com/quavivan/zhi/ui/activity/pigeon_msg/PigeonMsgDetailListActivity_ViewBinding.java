/*
 * Binds and unbinds the single state_bar field of PigeonMsgDetailListActivity, looking it up under
 * the window's decor view when given only the activity. A second unbind throws
 * IllegalStateException because target has already been cleared.
 */
package com.quavivan.zhi.ui.activity.pigeon_msg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class PigeonMsgDetailListActivity_ViewBinding implements Unbinder {
  private PigeonMsgDetailListActivity target;

  public PigeonMsgDetailListActivity_ViewBinding(PigeonMsgDetailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PigeonMsgDetailListActivity_ViewBinding(PigeonMsgDetailListActivity target, View source) {
    this.target = target;

    // Required lookup: it throws if the layout has no state_bar view.
    target.state_bar = Utils.findRequiredView(source, R.id.state_bar, "field 'state_bar'");
  }

  @Override
  public void unbind() {
    PigeonMsgDetailListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.state_bar = null;
  }
}
