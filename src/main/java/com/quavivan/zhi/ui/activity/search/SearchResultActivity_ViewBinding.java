/*
 * Butter Knife binding that finds the header ViewGroup in the window's decor view, or in a given
 * root, and stores it in mLlHeader. unbind clears the field and the reference to the activity, and
 * a second call throws IllegalStateException.
 */
package com.quavivan.zhi.ui.activity.search;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;

    target.mLlHeader = Utils.findRequiredViewAsType(source, R.id.ll_search_result_header, "field 'mLlHeader'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlHeader = null;
  }
}
