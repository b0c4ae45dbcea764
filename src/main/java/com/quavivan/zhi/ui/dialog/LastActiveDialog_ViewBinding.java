/*
 * Connects a LastActiveDialog to its views: it looks up the tv_ok and tv_content text views and
 * stores them in the dialog's TvOk and TvContent fields. Clicks on tv_ok go to the dialog's click
 * method. unbind reverses this once, clearing both fields and the listener.
 */
package com.quavivan.zhi.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class LastActiveDialog_ViewBinding implements Unbinder {
  private LastActiveDialog target;

  private View view2131298252;

  public LastActiveDialog_ViewBinding(LastActiveDialog target) {
    // With no explicit root, views are searched under the dialog window's decor view, so the
    // content must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public LastActiveDialog_ViewBinding(final LastActiveDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'TvOk' and method 'click'");
    target.TvOk = Utils.castView(view, R.id.tv_ok, "field 'TvOk'", TextView.class);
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
    LastActiveDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TvOk = null;
    target.TvContent = null;

    view2131298252.setOnClickListener(null);
    view2131298252 = null;
  }
}
