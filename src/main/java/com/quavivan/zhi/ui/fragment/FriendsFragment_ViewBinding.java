/*
 * Binds the circle list, the page list and the SmartRefreshLayout from the inflated layout into
 * FriendsFragment fields, and clears them on unbind. Each lookup is required and typed, so a
 * missing or mistyped view fails at bind time instead of later inside initView.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quavivan.zhi.R;

public class FriendsFragment_ViewBinding implements Unbinder {
    private FriendsFragment target;

    @UiThread
    public FriendsFragment_ViewBinding(FriendsFragment target, View source) {
        this.target = target;

        target.recommend_circle = Utils.findRequiredViewAsType(source, R.id.recommend_circle, "field 'recommend_circle'", RecyclerView.class);
        target.rcv_page = Utils.findRequiredViewAsType(source, R.id.rcv_page, "field 'rcv_page'", RecyclerView.class);
        target.smart = Utils.findRequiredViewAsType(source, R.id.swipe_layout_page, "field 'smart'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendsFragment target = this.target;
        // The target is cleared before the fields, so calling unbind twice throws instead of
        // touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recommend_circle = null;
        target.rcv_page = null;
        target.smart = null;
    }
}
