/*
 * Connects `PlayRecomFragment` to its layout. It looks up the two lists and the refresh layout by
 * id into the fragment's fields, and sends clicks on the two buttons through debouncing listeners
 * to `viewClick`, which tells them apart by view id. `unbind` clears the fields and listeners, and
 * a second call throws.
 */
package com.quavivan.zhi.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivan.zhi.R;

public class PlayRecomFragment_ViewBinding implements Unbinder {

    private PlayRecomFragment target;
    private View btnOfficialMoreView;
    private View btnChangeCityView;

    public PlayRecomFragment_ViewBinding(final PlayRecomFragment target, View source) {
        this.target = target;
        target.recomRCV = Utils.findRequiredViewAsType(source, R.id.recom_rcv, "field 'recomRCV'", RecyclerView.class);
        target.sameCityRCV = Utils.findRequiredViewAsType(source, R.id.same_city_rcv, "field 'sameCityRCV'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_page, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        // The button views are kept in fields so `unbind` can detach their listeners later.
        btnOfficialMoreView = Utils.findRequiredView(source, R.id.btn_official_more, "method 'viewClick'");
        btnOfficialMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        btnChangeCityView = Utils.findRequiredView(source, R.id.btn_change_city, "method 'viewClick'");
        btnChangeCityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local variable and then nulled, so a second `unbind` finds
        // null and throws instead of clearing twice.
        PlayRecomFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recomRCV = null;
        target.sameCityRCV = null;
        target.mSwipeRefreshLayout = null;
        btnOfficialMoreView.setOnClickListener(null);
        btnOfficialMoreView = null;
        btnChangeCityView.setOnClickListener(null);
        btnChangeCityView = null;
    }
}
