/*
 * Wires DialogCommentDialog's ButterKnife-annotated fields and click handler to the views under a
 * given root. The constructor finds each required view by id, casts it and assigns it to the
 * dialog's fields; the send and close views get debounced listeners that call the dialog's click
 * method. unbind undoes this once: it nulls the fields, removes both listeners and drops the
 * target, so a second call throws.
 */
package com.quavivan.zhi.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quavivan.zhi.R;

public class DialogCommentDialog_ViewBinding implements Unbinder {
  private DialogCommentDialog target;

  private View tvSendCommentView;

  private View btnCloseView;

  public DialogCommentDialog_ViewBinding(DialogCommentDialog target) {
    // When no root is given, views are looked up in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DialogCommentDialog_ViewBinding(final DialogCommentDialog target, View source) {
    this.target = target;

    target.tvCommentsum = Utils.findRequiredViewAsType(source, R.id.tv_comment_sum, "field 'tvCommentsum'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_rcv, "field 'mRecyclerView'", RecyclerView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    // The send button is both a field and a click target, so its view is kept here to remove its
    // listener in unbind.
    View view = Utils.findRequiredView(source, R.id.tv_send_comment, "field 'tvSendComment' and method 'click'");
    target.tvSendComment = Utils.castView(view, R.id.tv_send_comment, "field 'tvSendComment'", TextView.class);
    tvSendCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The close button has no field; only its view is held, for unbind.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'click'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogCommentDialog target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentsum = null;
    target.mRecyclerView = null;
    target.contentEt = null;
    target.tvSendComment = null;
    target.smartRefreshLayout = null;

    tvSendCommentView.setOnClickListener(null);
    tvSendCommentView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
