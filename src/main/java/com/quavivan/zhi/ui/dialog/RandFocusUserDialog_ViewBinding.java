/*
 * Ties RandFocusUserDialog to its layout. The RecyclerView is looked up by id and stored in
 * userRCV, and the focus, select-all and close views get debouncing listeners that call click.
 * Binding runs inside the dialog's constructor before userRCV is used there, so the field is set
 * by the time the layout manager is attached. unbind clears userRCV, detaches the three listeners
 * and throws if called again.
 */
package com.quavivan.zhi.ui.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class RandFocusUserDialog_ViewBinding implements Unbinder {
  private RandFocusUserDialog target;

  private View focusBtnView;

  private View selectAllView;

  private View closeView;

  public RandFocusUserDialog_ViewBinding(RandFocusUserDialog target) {
    // The decor view is a usable source only after content has been set on the dialog.
    this(target, target.getWindow().getDecorView());
  }

  public RandFocusUserDialog_ViewBinding(final RandFocusUserDialog target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view found is not a RecyclerView.
    target.userRCV = Utils.findRequiredViewAsType(source, R.id.rand_user_rcv, "field 'userRCV'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_focus, "method 'click'");
    focusBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all, "method 'click'");
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'click'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RandFocusUserDialog target = this.target;
    // target is cleared right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userRCV = null;

    focusBtnView.setOnClickListener(null);
    focusBtnView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
