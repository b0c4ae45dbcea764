/*
 * Binds the fragment's smart field to the R.id.smart view found under the given root. unbind
 * clears that field and throws if it is called a second time.
 */
package com.quavivan.zhi.ui.activity.social_dynamic;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quavivan.zhi.R;

public class MyUserDyListFragment_ViewBinding implements Unbinder {
  private MyUserDyListFragment target;

  public MyUserDyListFragment_ViewBinding(MyUserDyListFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails if the view is missing or of another type.
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyUserDyListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart = null;
  }
}
