/*
 * Connects a MyTipDialog to its views by finding tv_ok and tv_content under a root and storing
 * them in TvOk and TvContent. Debounced tv_ok clicks go to click, which cancels the dialog. unbind
 * may run once; a second call throws IllegalStateException.
 */
package com.quavivan.zhi.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class MyTipDialog_ViewBinding implements Unbinder {
  private MyTipDialog target;

  private View view2131298252;

  public MyTipDialog_ViewBinding(MyTipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTipDialog_ViewBinding(final MyTipDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'TvOk' and method 'click'");
    target.TvOk = Utils.castView(view, R.id.tv_ok, "field 'TvOk'", TextView.class);
    // The clickable view is kept here so unbind can remove its listener after the dialog's field
    // has been cleared.
    view2131298252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.TvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'TvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MyTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TvOk = null;
    target.TvContent = null;

    view2131298252.setOnClickListener(null);
    view2131298252 = null;
  }
}
