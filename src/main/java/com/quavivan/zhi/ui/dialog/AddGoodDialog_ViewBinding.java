/*
 * Connects AddGoodDialog's list field and OK handler to the layout, and undoes that in unbind. The
 * constructor finds the price list and routes debounced taps on the OK button to target.click. The
 * stored button lets unbind clear that listener along with the field.
 */
package com.quavivan.zhi.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class AddGoodDialog_ViewBinding implements Unbinder {
  private AddGoodDialog target;

  private View view7f090524;

  @UiThread
  public AddGoodDialog_ViewBinding(AddGoodDialog target) {
    // Looks up the views under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGoodDialog_ViewBinding(final AddGoodDialog target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.price_rcv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'click'");
    view7f090524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AddGoodDialog target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view7f090524.setOnClickListener(null);
    view7f090524 = null;
  }
}
