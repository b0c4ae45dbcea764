/*
 * Links ArticleContentActivity's annotated fields and click handler to views in a layout. The
 * constructor looks up each view by id, casts it into its field and routes clicks on the avatar,
 * comment count and follow views to click(). unbind() reverses this by nulling the fields and
 * listeners. It may run once; a second call throws IllegalStateException.
 */
package com.quavivan.zhi.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.lib.widget.CustomWebView;
import com.quavivan.zhi.R;
import com.quavivan.zhi.widget.RoundImageView;

public class ArticleContentActivity_ViewBinding implements Unbinder {
  private ArticleContentActivity target;

  /**
   * Holds the three clickable views only so that unbind can remove their listeners.
   */
  private View view7f0903b2;

  private View view7f090708;

  private View view7f09073e;

  /**
   * Binds against the activity window's decor view, so the content layout must already be set.
   */
  public ArticleContentActivity_ViewBinding(ArticleContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArticleContentActivity_ViewBinding(final ArticleContentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_user_avatar, "field 'ivHead' and method 'click'");
    target.ivHead = Utils.castView(view, R.id.iv_user_avatar, "field 'ivHead'", RoundImageView.class);
    view7f0903b2 = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap reaches
    // click() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvAuthorType = Utils.findRequiredViewAsType(source, R.id.tv_author_type, "field 'tvAuthorType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", CustomWebView.class);
    target.contentEdt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_all, "field 'tvCommentSum' and method 'click'");
    target.tvCommentSum = Utils.castView(view, R.id.tv_comment_all, "field 'tvCommentSum'", TextView.class);
    view7f090708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // tv_focus gets no field, only the click route.
    view = Utils.findRequiredView(source, R.id.tv_focus, "method 'click'");
    view7f09073e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArticleContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvAuthorType = null;
    target.tvName = null;
    target.mWebView = null;
    target.contentEdt = null;
    target.tvCommentSum = null;

    view7f0903b2.setOnClickListener(null);
    view7f0903b2 = null;
    view7f090708.setOnClickListener(null);
    view7f090708 = null;
    view7f09073e.setOnClickListener(null);
    view7f09073e = null;
  }
}
