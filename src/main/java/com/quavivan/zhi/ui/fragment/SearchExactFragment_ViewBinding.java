/*
 * Lookups use the fragment's inflated root, passed as source. The search button is found as a
 * plain View and kept only inside the binding, where unbind uses it to take the listener off after
 * nulling the EditText field.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

/**
 * Fills SearchExactFragment's 1 @BindView field and routes clicks on btn_search_user to
 * onViewClick. unbind() clears them again.
 */
public class SearchExactFragment_ViewBinding implements Unbinder {
  private SearchExactFragment target;

  private View btnSearchUserView;

  @UiThread
  public SearchExactFragment_ViewBinding(final SearchExactFragment target, View source) {
    this.target = target;

    View view;
    target.mEdtBianHao = Utils.findRequiredViewAsType(source, R.id.edt_search_bianhao, "field 'mEdtBianHao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search_user, "method 'onViewClick'");
    // No fragment field holds the button, so this reference is the only way unbind can reach it.
    btnSearchUserView = view;
    // A second tap before the first has been handled is dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchExactFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtBianHao = null;

    btnSearchUserView.setOnClickListener(null);
    btnSearchUserView = null;
  }
}
