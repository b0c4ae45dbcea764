/*
 * Puts the refresh layout and the list from the shared page layout into `PlayVerifyListFragment`'s
 * fields. `unbind` sets them back to null and throws if the bindings were already cleared.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class PlayVerifyListFragment_ViewBinding implements Unbinder {
    private PlayVerifyListFragment target;

    public PlayVerifyListFragment_ViewBinding(PlayVerifyListFragment target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_page, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_page, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PlayVerifyListFragment target = this.target;
        // Nulling `target` right after the check makes `unbind` work only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
