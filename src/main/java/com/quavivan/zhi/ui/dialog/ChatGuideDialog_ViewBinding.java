/*
 * Attaches a debouncing click listener on know_btn, found under the given root or the dialog's
 * decor view, that forwards to ChatGuideDialog.viewClick.
 */
package com.quavivan.zhi.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class ChatGuideDialog_ViewBinding implements Unbinder {
  private ChatGuideDialog target;

  private View view2131297259;

  public ChatGuideDialog_ViewBinding(ChatGuideDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatGuideDialog_ViewBinding(final ChatGuideDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.know_btn, "method 'viewClick'");
    view2131297259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding marks itself as used before clearing, so a second unbind throws. The listener is
    // then removed and the stored view dropped.
    target = null;

    view2131297259.setOnClickListener(null);
    view2131297259 = null;
  }
}
