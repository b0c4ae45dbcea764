/*
 * Binds ProtocolDialog to its layout by id. The title and body text views go into the dialog's
 * fields, and the ok and cancel views get debouncing listeners that forward to onViewClick. unbind
 * reverses this by clearing the fields and detaching both listeners; calling it twice throws.
 */
package com.quavivan.zhi.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class ProtocolDialog_ViewBinding implements Unbinder {
  private ProtocolDialog target;

  private View okView;

  private View cancelView;

  public ProtocolDialog_ViewBinding(ProtocolDialog target) {
    // The decor view holds the layout only after content has been set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public ProtocolDialog_ViewBinding(final ProtocolDialog target, View source) {
    this.target = target;

    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
    target.subContentTV = Utils.findRequiredViewAsType(source, R.id.sub_content, "field 'subContentTV'", TextView.class);
    View view;
    // findRequiredView throws when the id is absent, so the layout must contain both buttons.
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProtocolDialog target = this.target;
    // Because target is nulled right after this check, a second unbind always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.subContentTV = null;

    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
